/*
 * Binds EnsureDialog's views and click handlers. inject looks up each required view by id in the
 * source, casts it into the matching field on the dialog, and attaches debouncing listeners to the
 * two buttons. reset nulls the same four fields. inject must run after the dialog's content view
 * is set, because findRequiredView fails when an id is absent.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.dadao.aipaotui.R;

public class EnsureDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.widget.EnsureDialog target, Object source) {
    View view;
    // The description string only names the field or method in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'setCancelBtn'");
    target.mCancelBtn = (Button) view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs
    // setCancelBtn once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setCancelBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn' and method 'setOkBtn'");
    target.mOkBtn = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOkBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_layout, "field 'mDialogLayout'");
    target.mDialogLayout = (LinearLayout) view;
  }

  /**
   * Drops the references to the four views.
   */
  public static void reset(com.zx.dadao.aipaotui.ui.widget.EnsureDialog target) {
    target.mContent = null;
    target.mCancelBtn = null;
    target.mOkBtn = null;
    target.mDialogLayout = null;
  }
}
