/*
 * Checks the push hookup. The alias set on YunBaManager is the user id while signed in and "no"
 * while signed out. A broadcast carrying a NEW_SENT_GOODS message must post one notification with
 * the pushed title and text and report code 1000. push sends the broadcast and idles the main
 * looper, so the receiver has run before the asserts.
 */
package com.zx.dadao.aipaotui.yunba;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.base.AppHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.yunba.android.manager.YunBaManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push: the alias follows the login, and a pushed new task shows a notification. */
public class PushTest extends AppTest {

    @Test
    public void aliasFollowsLoginAndLogout() {
        logout();
        assertEquals("no", YunBaManager.alias);
        login("13800000003", "888888");
        assertEquals(AppHolder.getInstance().getUser().getId(), YunBaManager.alias);
        logout();
        assertEquals("no", YunBaManager.alias);
    }

    @Test
    public void newTaskShowsNotificationAndReports() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first, so a report left by an earlier test cannot pass the null check below.
        YunBaManager.reportedCode = null;
        // This message lacks its closing brace, so it is not valid JSON; it must produce neither a
        // notification nor a report.
        push("{\"OPERATE_TYPE\":\"NEW_SENT_GOODS\"");
        assertEquals(0, shadowOf(manager).size());
        assertNull(YunBaManager.reportedCode);

        push("{\"OPERATE_TYPE\":\"NEW_SENT_GOODS\",\"PUSH_TITLE\":\"新任务\",\"PUSH_DESC\":\"有一单新的送货任务\"}");
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新任务", shadowOf(shown).getContentTitle().toString());
        assertEquals("有一单新的送货任务", shadowOf(shown).getContentText().toString());
        assertEquals("1000", YunBaManager.reportedCode);
    }

    private static void push(String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(YunBaManager.MESSAGE_RECEIVED_ACTION)
                .putExtra(YunBaManager.MQTT_TOPIC, "u001").putExtra(YunBaManager.MQTT_MSG, message));
        // Idling runs the receiver queued on the main looper; without it, the asserts would run
        // before delivery.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
