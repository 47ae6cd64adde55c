/*
 * Binds AboutUsActivity's single WebView. inject finds it by id in the source and stores it in
 * mWebView, and reset clears that field.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class AboutUsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.AboutUsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = (WebView) view;
    }

    public static void reset(com.zx.dadao.aipaotui.ui.my.AboutUsActivity target) {
        target.mWebView = null;
    }
}
