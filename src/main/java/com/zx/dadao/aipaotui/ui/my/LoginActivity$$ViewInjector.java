/*
 * Binds the login form of a LoginActivity to its fields: the phone and password inputs, the login
 * button, the enclosing layout and the forgotten-password text. reset sets all five back to null
 * so the activity stops holding them.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class LoginActivity$$ViewInjector {
  /**
   * All five lookups are required. A missing id stops injection at that view with an error naming
   * the field, and each cast must match the widget in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone'");
    target.mLoginPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_password, "field 'mLoginPassword'");
    target.mLoginPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn'");
    target.mLoginBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.loginLayout, "field 'mLoginLayout'");
    target.mLoginLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.forgetPassword, "field 'mForgetPassword'");
    target.mForgetPassword = (TextView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.my.LoginActivity target) {
    target.mLoginPhone = null;
    target.mLoginPassword = null;
    target.mLoginBtn = null;
    target.mLoginLayout = null;
    target.mForgetPassword = null;
  }
}
