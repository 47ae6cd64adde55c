/*
 * Binds the four views ChangePasswordActivity uses from the source by id, and clears them again.
 * Each findRequiredView fails with its quoted field text when the id is absent, and each cast
 * fails if the view found is of another type. reset nulls every field so the activity keeps no
 * view references.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ChangePasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.ChangePasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldPassword, "field 'mOldPassword'");
    target.mOldPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.newPassword, "field 'mNewPassword'");
    target.mNewPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.rePassword, "field 'mRePassword'");
    target.mRePassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = (Button) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.my.ChangePasswordActivity target) {
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mRePassword = null;
    target.mSubmitBtn = null;
  }
}
