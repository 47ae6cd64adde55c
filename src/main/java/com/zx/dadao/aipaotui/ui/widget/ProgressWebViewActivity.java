/*
 * Opens a page in a WebView. A WebChromeClient drives the progress bar from the load progress. The
 * toolbar title comes from setupToolBarTitle, and the left button goes back.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;

/**
 * Shows the page of the "url" extra in a WebView, with a progress bar while it loads and the
 * "title" extra in the toolbar. Either extra may be absent.
 */
public class ProgressWebViewActivity extends MyTooBarActivity {

    @InjectView(R.id.webview)
    WebView mWebView;
    @InjectView(R.id.progressbar)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_webview_activity);
        ButterKnife.inject(this);

        // With a WebViewClient set, links the page opens load inside this WebView rather than
        // being handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later page load reports less than
                // 100.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url the WebView is left blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public String setupToolBarTitle() {
        // This returns null when the "title" extra is absent.
        return getIntent().getStringExtra("title");
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
