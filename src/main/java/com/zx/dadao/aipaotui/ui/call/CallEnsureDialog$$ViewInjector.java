/*
 * Binds CallEnsureDialog's content text, its two buttons and its layout, and routes the button
 * clicks to the dialog's handlers. inject finds each view by id in source, throwing if one is
 * missing. The cancel and OK buttons get DebouncingOnClickListener instances that call
 * setCancelBtn and setOkBtn, which guards against quick double taps. reset nulls the four fields
 * but leaves the listeners on the views.
 */
package com.zx.dadao.aipaotui.ui.call;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.dadao.aipaotui.R;

public class CallEnsureDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CallEnsureDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'setCancelBtn'");
    target.mCancelBtn = (Button) view;
    // target is final so the anonymous listener can call back into the dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.setCancelBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn' and method 'setOkBtn'");
    target.mOkBtn = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.setOkBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_layout, "field 'mDialogLayout'");
    target.mDialogLayout = (LinearLayout) view;
  }

  public static void reset(CallEnsureDialog target) {
    target.mContent = null;
    target.mCancelBtn = null;
    target.mOkBtn = null;
    target.mDialogLayout = null;
  }
}
