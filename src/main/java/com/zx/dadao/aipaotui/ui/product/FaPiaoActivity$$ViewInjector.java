/*
 * Binds the invoice form's switch, detail container, eight text fields and confirm button to
 * FaPiaoActivity's fields, and releases them again. inject is reached through ButterKnife.inject
 * in the activity's onCreate and must run before the activity touches any of these fields. reset
 * nulls the same eleven fields.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class FaPiaoActivity$$ViewInjector
{
    /**
     * Each required lookup throws from ButterKnife's finder if the id is absent from the source,
     * with the quoted field name in the message, so a layout missing any of these ids fails here
     * rather than later. A view of another widget class fails at its cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.FaPiaoActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.fapiaoSwitch, "field \'mFapiaoSwitch\'");
        target.mFapiaoSwitch = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.contentLayout, "field \'mContentLayout\'");
        target.mContentLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.billHeader, "field \'mBillHeader\'");
        target.mBillHeader = (EditText) view;
        view = finder.findRequiredView(source, R.id.billDetail, "field \'mBillDetail\'");
        target.mBillDetail = (EditText) view;
        view = finder.findRequiredView(source, R.id.billProvince, "field \'mBillProvince\'");
        target.mBillProvince = (EditText) view;
        view = finder.findRequiredView(source, R.id.billCity, "field \'mBillCity\'");
        target.mBillCity = (EditText) view;
        view = finder.findRequiredView(source, R.id.billArea, "field \'mBillArea\'");
        target.mBillArea = (EditText) view;
        view = finder.findRequiredView(source, R.id.billAddress, "field \'mBillAddress\'");
        target.mBillAddress = (EditText) view;
        view = finder.findRequiredView(source, R.id.billContactPerson, "field \'mBillContactPerson\'");
        target.mBillContactPerson = (EditText) view;
        view = finder.findRequiredView(source, R.id.billContactPhone, "field \'mBillContactPhone\'");
        target.mBillContactPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.ok_btn, "field \'mOkBtn\'");
        target.mOkBtn = (Button) view;
    }

    /**
     * Reached through ButterKnife's reset for this activity; afterwards the fields stay null until
     * inject runs again.
     */
    public static void reset(com.zx.dadao.aipaotui.ui.product.FaPiaoActivity target)
    {
        target.mFapiaoSwitch = null;
        target.mContentLayout = null;
        target.mBillHeader = null;
        target.mBillDetail = null;
        target.mBillProvince = null;
        target.mBillCity = null;
        target.mBillArea = null;
        target.mBillAddress = null;
        target.mBillContactPerson = null;
        target.mBillContactPhone = null;
        target.mOkBtn = null;
    }
}
