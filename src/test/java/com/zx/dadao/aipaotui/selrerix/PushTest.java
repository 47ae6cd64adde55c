package com.zx.dadao.aipaotui.selrerix;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.base.AppHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.selrerix.android.manager.SelreRixManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push (A J10, J11): the alias follows the login, and a pushed new task shows a notification. */
public class PushTest extends AppTest {

    @Test
    public void aliasFollowsLoginAndLogout() {
        logout();
        assertEquals("no", SelreRixManager.alias);
        login("13800000003", "888888");
        assertEquals(AppHolder.getInstance().getUser().getId(), SelreRixManager.alias);
        logout();
        assertEquals("no", SelreRixManager.alias);
    }

    @Test
    public void newTaskShowsNotificationAndReports() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SelreRixManager.reportedCode = null;
        push("{\"OPERATE_TYPE\":\"NEW_SENT_GOODS\"");
        assertEquals(0, shadowOf(manager).size());
        assertNull(SelreRixManager.reportedCode);

        push("{\"OPERATE_TYPE\":\"NEW_SENT_GOODS\",\"PUSH_TITLE\":\"新任务\",\"PUSH_DESC\":\"有一单新的送货任务\"}");
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新任务", shadowOf(shown).getContentTitle().toString());
        assertEquals("有一单新的送货任务", shadowOf(shown).getContentText().toString());
        assertEquals("1000", SelreRixManager.reportedCode);
    }

    private static void push(String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SelreRixManager.MESSAGE_RECEIVED_ACTION)
                .putExtra(SelreRixManager.MQTT_TOPIC, "u001").putExtra(SelreRixManager.MQTT_MSG, message));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
