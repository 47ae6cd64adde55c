/*
 * Binds PayPasswordSetDialog's two buttons, its layout and its two password fields by id from the
 * given source, and fails on any missing id. No click listeners are attached, because the dialog
 * wires its buttons itself in onCreate. reset clears all five fields, so the dialog's view
 * references are null afterwards.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class PayPasswordSetDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.widget.PayPasswordSetDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn'");
    target.mOkBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.dialog_layout, "field 'mDialogLayout'");
    target.mDialogLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.payPassword, "field 'mPayPassword'");
    target.mPayPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.oldPayPassword, "field 'mOldPayPassword'");
    target.mOldPayPassword = (EditText) view;
  }

  /**
   * Drops the references to all five views.
   */
  public static void reset(com.zx.dadao.aipaotui.ui.widget.PayPasswordSetDialog target) {
    target.mCancelBtn = null;
    target.mOkBtn = null;
    target.mDialogLayout = null;
    target.mPayPassword = null;
    target.mOldPayPassword = null;
  }
}
