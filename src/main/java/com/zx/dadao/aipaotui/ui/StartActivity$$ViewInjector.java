/*
 * Binds StartActivity's location image and tip text from its layout, throwing through the Finder
 * if either id is missing. reset nulls both fields again.
 */
package com.zx.dadao.aipaotui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class StartActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.StartActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locate_img, "field 'mLocateImg'");
    target.mLocateImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tip, "field 'mTip'");
    target.mTip = (TextView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.StartActivity target) {
    target.mLocateImg = null;
    target.mTip = null;
  }
}
