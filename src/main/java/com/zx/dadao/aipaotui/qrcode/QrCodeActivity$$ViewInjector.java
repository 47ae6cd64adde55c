/*
 * Binds QrCodeActivity's scan button from a view source and clears it again; inject must run
 * before the activity touches mScanBtn.
 */
package com.zx.dadao.aipaotui.qrcode;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class QrCodeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.qrcode.QrCodeActivity target, Object source) {
        View view;
        // Fails with an error naming the quoted field when the layout has no such view.
        view = finder.findRequiredView(source, R.id.qrcode_scan_btn, "field 'mScanBtn'");
        target.mScanBtn = (android.widget.Button) view;
    }

    public static void reset(com.zx.dadao.aipaotui.qrcode.QrCodeActivity target) {
        target.mScanBtn = null;
    }
}
