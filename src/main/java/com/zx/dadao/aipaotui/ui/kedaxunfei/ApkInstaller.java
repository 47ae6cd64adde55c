package com.zx.dadao.aipaotui.ui.kedaxunfei;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that the speech service component needed for local dictation is not installed.
 */
public class ApkInstaller {

    private Activity mActivity;

    public ApkInstaller(Activity activity) {
        mActivity = activity;
    }

    public void install() {
        new AlertDialog.Builder(mActivity).setMessage("本地听写需要安装语音组件").setPositiveButton("确定", null).show();
    }
}
