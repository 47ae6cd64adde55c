/*
 * Turns a pushed title and text into a status-bar notification. The notification opens
 * StartActivity when tapped and is removed on tap (auto-cancel).
 */
package com.zx.dadao.aipaotui.yunba;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.ui.StartActivity;

public class YunBaUtil {

    /**
     * Shows a status-bar notification with the pushed title and text; tapping it opens the app.
     * Returns true once it is shown.
     */
    public static boolean showNotification(Context context, String title, String desc) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, which is updated in place. FLAG_IMMUTABLE is required for PendingIntents
        // on recent Android versions.
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, StartActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(desc)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id comes from the clock, so calls made at different milliseconds get different ids
        // and a new notification does not replace an earlier one.
        manager.notify((int) System.currentTimeMillis(), notification);
        return true;
    }
}
