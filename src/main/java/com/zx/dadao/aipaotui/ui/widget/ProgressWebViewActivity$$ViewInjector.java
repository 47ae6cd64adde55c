/*
 * Binds ProgressWebViewActivity's views: inject looks up webview and progressbar in source and
 * casts them into mWebView and mProgressBar, failing with the quoted field name if either is
 * absent; reset nulls both fields.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ProgressWebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity target) {
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
