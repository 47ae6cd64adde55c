/*
 * Binds MyInfoActivity's six profile views. inject looks up the icon, the phone label, the name
 * field, the two sex radio buttons and the save button by id in the source and casts each into its
 * field; findRequiredView fails when an id is missing. reset sets all six fields back to null,
 * undoing inject.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class MyInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.MyInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
        target.mUserIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.phonenum, "field 'mPhonenum'");
        target.mPhonenum = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = (EditText) view;
        view = finder.findRequiredView(source, R.id.radio_man, "field 'mRadioMan'");
        target.mRadioMan = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.radio_woman, "field 'mRadioWoman'");
        target.mRadioWoman = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
        target.mSaveBtn = (Button) view;
    }

    public static void reset(com.zx.dadao.aipaotui.ui.my.MyInfoActivity target) {
        target.mUserIcon = null;
        target.mPhonenum = null;
        target.mEtName = null;
        target.mRadioMan = null;
        target.mRadioWoman = null;
        target.mSaveBtn = null;
    }
}
