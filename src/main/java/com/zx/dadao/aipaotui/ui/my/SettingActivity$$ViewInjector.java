/*
 * Binds the settings screen's seven text views to SettingActivity's fields, and clears them again.
 * inject resolves each id on the source through the finder and casts it to TextView, so the layout
 * must already contain all seven ids. reset nulls each of the seven fields that inject sets.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class SettingActivity$$ViewInjector {
    /**
     * findRequiredView reports a missing id with the quoted field description. A view that is not
     * a TextView fails at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, SettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.suggestion, "field 'mSuggestion'");
        target.mSuggestion = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_password, "field 'mChangePassword'");
        target.mChangePassword = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_payPassword, "field 'mChangePayPassword'");
        target.mChangePayPassword = (TextView) view;
        view = finder.findRequiredView(source, R.id.help, "field 'mHelp'");
        target.mHelp = (TextView) view;
        view = finder.findRequiredView(source, R.id.agreement, "field 'mAgreement'");
        target.mAgreement = (TextView) view;
        view = finder.findRequiredView(source, R.id.aboutUs, "field 'mAboutUs'");
        target.mAboutUs = (TextView) view;
        view = finder.findRequiredView(source, R.id.exitLogin, "field 'mExitLogin'");
        target.mExitLogin = (TextView) view;
    }

    public static void reset(SettingActivity target) {
        target.mSuggestion = null;
        target.mChangePassword = null;
        target.mChangePayPassword = null;
        target.mHelp = null;
        target.mAgreement = null;
        target.mAboutUs = null;
        target.mExitLogin = null;
    }
}
