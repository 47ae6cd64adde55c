package com.zx.dadao.aipaotui.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.entity.VersionInfo;

public class UpdateUtil {

    /**
     * Compares the server's versionCode with the app's own. When the server's is higher it offers
     * the new version (a dialog whose download button opens apkurl) and returns false; otherwise
     * it returns true, telling the user so when toastIfLatest is set. A null info is up to date.
     */
    public static boolean checkVersionByCode(final Activity context, final VersionInfo info, boolean toastIfLatest,
                                             boolean showDialog) {
        if (info == null) {
            return true;
        }
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        if (info.getVersionCode() <= versionCode) {
            if (toastIfLatest) {
                MessageUtils.showLongToast(context, "已是最新版本");
            }
            return true;
        }
        if (showDialog) {
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + info.getApkversion())
                    .setMessage("大小：" + info.getApksize() + "\n" + info.getApkremark())
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkurl())));
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        }
        return false;
    }
}
