package com.zx.dadao.aipaotui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.GetRandomCodeDao;
import com.zx.dadao.aipaotui.dao.RegisterDao;
import com.zx.dadao.aipaotui.ui.ChooseAreaActivity;
import com.zx.dadao.aipaotui.ui.UiUtil;
import com.zx.dadao.aipaotui.ui.my.LoginActivity;
import com.zx.dadao.aipaotui.ui.my.RegisterActivity;

import com.zx.dadao.aipaotui.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the server stand-in once per run and lets the main looper run while a
 * reply is awaited.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Lets posted work finish before Robolectric drops it: ButterKnife's click guard is switched back on by
     * a posted message, and without it later tests' clicks would be ignored.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Enters the first area of the list the app loads at start (ChooseAreaActivity with the fix the
     * launcher gives), as a user who taps its first row.
     */
    public static void enterArea() {
        Intent intent = new Intent().putExtra("address", "test").putExtra("mapx", 116.404).putExtra("mapy", 39.915);
        ChooseAreaActivity choose = Robolectric.buildActivity(ChooseAreaActivity.class, intent).setup().get();
        waitUntil(() -> {
            PopupWindow pop = ReflectionHelpers.getField(choose, "chooseAreaBottomPop");
            return pop != null && pop.isShowing();
        });
        PopupWindow pop = ReflectionHelpers.getField(choose, "chooseAreaBottomPop");
        ListView list = (ListView) pop.getContentView().findViewById(R.id.listView);
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
    }

    /** The popup window shown last, if it is showing. */
    public static PopupWindow popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop != null && pop.isShowing() ? pop : null;
    }

    /** Logs in through the login screen, as a user would, and waits until the app holds the user. */
    public static void login(String phone, String password) {
        logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(() -> UiUtil.checkLogin(login));
    }

    /**
     * Registers a new user (password 123456) with the code the server sends by SMS, as the register screen
     * does, which logs the user in; returns the phone.
     */
    public static String registerNewUser() {
        logout();
        String phone = String.format("13%09d", new Random().nextInt(1000000000));
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        new GetRandomCodeDao(screen).requestCode(phone, "1");
        waitUntil(() -> StubServer.smsCode(phone) != null);
        new RegisterDao(screen, screen).register(phone, "123456", StubServer.smsCode(phone));
        waitUntil(screen::isFinishing);
        return phone;
    }

    /** Logs out, as the settings screen does. */
    public static void logout() {
        AppHolder.getInstance().setUser(null, RuntimeEnvironment.getApplication());
    }

    /** Gives the device a GPS fix at the point, as the location service would. */
    public static void giveFix(double longitude, double latitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    /** The text a TextView shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text the TextView with the id in the view shows. */
    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The text the TextView with the id on the screen shows. */
    public static String text(Activity page, int id) {
        return text(page.findViewById(id));
    }

    /** The text the header of the screen's list shows in the view with the id. */
    public static String header(Activity page, int id) {
        shadowOf((ListView) page.findViewById(R.id.expandableListView)).populateItems();
        return text(page, id);
    }

    /** Types the text into the field with the id. */
    public static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view with the id and checks the toast it shows. */
    public static void clickAndToast(Activity page, int id, String toast) {
        page.findViewById(id).performClick();
        assertEquals(toast, toast());
    }

    /** Runs the main looper (its clock too, so delayed messages come due) until the condition holds, failing after ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }
}
