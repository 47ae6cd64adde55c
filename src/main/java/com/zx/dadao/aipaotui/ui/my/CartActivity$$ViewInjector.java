/*
 * Binds CartActivity's four fields to their layout views by id: the select-all box, the total
 * price label, the checkout button and the expandable list. Each goes through findRequiredView and
 * is cast to its field's type; reset nulls all four.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class CartActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.CartActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.allCheckBox, "field 'mAllCheckBox'");
        target.mAllCheckBox = (android.widget.CheckBox) view;
        view = finder.findRequiredView(source, R.id.textTotalPrice, "field 'mTextTotalPrice'");
        target.mTextTotalPrice = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.jieSuanBtn, "field 'mJieSuanBtn'");
        target.mJieSuanBtn = (android.widget.Button) view;
        view = finder.findRequiredView(source, R.id.expandableListView, "field 'mExpandableListView'");
        target.mExpandableListView = (android.widget.ExpandableListView) view;
    }

    /**
     * Must clear the same fields that inject sets.
     */
    public static void reset(com.zx.dadao.aipaotui.ui.my.CartActivity target) {
        target.mAllCheckBox = null;
        target.mTextTotalPrice = null;
        target.mJieSuanBtn = null;
        target.mExpandableListView = null;
    }
}
