/*
 * Binds the phone and code inputs and the code and next buttons of a FindPasswordActivity1 to its
 * fields, and reset sets all four back to null.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class FindPasswordActivity1$$ViewInjector {
  /**
   * Each view is required, so an id missing from the layout fails with an error naming the field,
   * and each cast must match the widget actually in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.FindPasswordActivity1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn'");
    target.mCodeBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
    target.mNextBtn = (Button) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.my.FindPasswordActivity1 target) {
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mCodeBtn = null;
    target.mNextBtn = null;
  }
}
