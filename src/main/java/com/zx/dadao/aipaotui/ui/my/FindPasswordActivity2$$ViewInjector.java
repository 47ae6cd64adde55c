/*
 * Binds the two password inputs and the submit button of a FindPasswordActivity2 to their fields,
 * and reset clears those fields.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class FindPasswordActivity2$$ViewInjector {
  /**
   * Each view is required, so an id absent from the layout fails the lookup, and the description
   * string names the field concerned.
   */
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.FindPasswordActivity2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_rePassword, "field 'mEtRePassword'");
    target.mEtRePassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = (Button) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.my.FindPasswordActivity2 target) {
    target.mEtPassword = null;
    target.mEtRePassword = null;
    target.mSubmitBtn = null;
  }
}
