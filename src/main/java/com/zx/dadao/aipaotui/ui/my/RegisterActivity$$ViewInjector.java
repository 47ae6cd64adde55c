/*
 * Binds the register screen's views to the fields of a RegisterActivity, and clears them again.
 * inject looks up each id on the given source through the finder and casts the result to the
 * field's declared type, so the layout holding those ids must already be in place. reset drops
 * every reference that inject set.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class RegisterActivity$$ViewInjector {
    /**
     * findRequiredView reports a missing id using the quoted field description. A view whose type
     * differs from the field's fails at the cast that follows instead.
     */
    public static void inject(ButterKnife.Finder finder, RegisterActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_rePassword, "field 'mEtRePassword'");
        target.mEtRePassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn'");
        target.mRegisterBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.getCodeBtn, "field 'mGetCodeBtn'");
        target.mGetCodeBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.xieyi_box, "field 'mXieyiBox'");
        target.mXieyiBox = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.xieyi_btn, "field 'mXieyiBtn'");
        target.mXieyiBtn = (LinearLayout) view;
    }

    /**
     * Nulls the same eight fields that inject fills, so the activity no longer holds references to
     * its views.
     */
    public static void reset(RegisterActivity target) {
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mEtPassword = null;
        target.mEtRePassword = null;
        target.mRegisterBtn = null;
        target.mGetCodeBtn = null;
        target.mXieyiBox = null;
        target.mXieyiBtn = null;
    }
}
