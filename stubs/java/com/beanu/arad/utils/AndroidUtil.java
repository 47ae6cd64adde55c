// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class AndroidUtil {

    /** Opens the dialer with the number; does nothing for an empty number. */
    public static void dial(Context context, String tel) {
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    /** Screen width in pixels. */
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
