/*
 * Binds the refund-confirmation screen's widgets to the activity's fields and clears them again.
 * ButterKnife.inject on the activity reaches inject, which looks up each view id in the source and
 * casts the result to the field's widget type. reset sets the same eight fields back to null so
 * the activity no longer holds the views.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class TuiKuanEnsureActivity$$ViewInjector
{
    /**
     * Each lookup is required: if the id is missing from the source, ButterKnife's finder throws
     * and names the field from the quoted description. A widget of the wrong type fails at the
     * cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.TuiKuanEnsureActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field \'mListView\'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.etReason, "field \'mEtReason\'");
        target.mEtReason = (EditText) view;
        view = finder.findRequiredView(source, R.id.childImage, "field \'mChildImage\'");
        target.mChildImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title, "field \'mTitle\'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field \'mNum\'");
        target.mNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.ok_btn, "field \'mOkBtn\'");
        target.mOkBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.toolbar_rightText, "field \'mToolbarRightText\'");
        target.mToolbarRightText = (TextView) view;
        view = finder.findRequiredView(source, R.id.price, "field \'mPrice\'");
        target.mPrice = (TextView) view;
    }

    public static void reset(com.zx.dadao.aipaotui.ui.my.TuiKuanEnsureActivity target)
    {
        target.mListView = null;
        target.mEtReason = null;
        target.mChildImage = null;
        target.mTitle = null;
        target.mNum = null;
        target.mOkBtn = null;
        target.mToolbarRightText = null;
        target.mPrice = null;
    }
}
