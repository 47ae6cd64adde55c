/*
 * Binds PayPasswordInputDialog's two buttons, its layout and its password field by id from the
 * given source, and fails on any missing id. It attaches no click listeners, because the dialog
 * sets them itself in onCreate. reset clears the four fields.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class PayPasswordInputDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.widget.PayPasswordInputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn'");
    target.mOkBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.dialog_layout, "field 'mDialogLayout'");
    target.mDialogLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.payPassword, "field 'mPayPassword'");
    target.mPayPassword = (EditText) view;
  }

  /**
   * Drops the references to the four views.
   */
  public static void reset(com.zx.dadao.aipaotui.ui.widget.PayPasswordInputDialog target) {
    target.mCancelBtn = null;
    target.mOkBtn = null;
    target.mDialogLayout = null;
    target.mPayPassword = null;
  }
}
