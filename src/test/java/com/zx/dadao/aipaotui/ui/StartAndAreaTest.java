/*
 * Covers starting the app and choosing an area. The start screen waits for a location fix before
 * it opens the area choice, the area choice lists areas nearest first and saves the one tapped, a
 * stored login is repeated on a later start, and a newer server version is offered. Fixes are fed
 * in with giveFix, and choose builds the area choice at a given point, then blocks until either
 * the area popup or the no-area text shows. Login state carries over between starts only through
 * Arad.preferences, checked alongside the YunBaManager alias.
 */
package com.zx.dadao.aipaotui.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beanu.arad.Arad;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.update.UpdateUtil;

import io.yunba.android.manager.YunBaManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 4: locate at start, choose the area, auto-login, update offer. */
public class StartAndAreaTest extends AppTest {

    @Test
    public void startWaitsForAFixThenOpensTheAreaChoice() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Enabling the GPS provider is what lets the start screen begin locating.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        assertEquals("定位中...", ((TextView) start.findViewById(R.id.tip)).getText().toString());
        assertTrue(((ImageView) start.findViewById(R.id.locate_img)).getDrawable() instanceof AnimationDrawable);

        // A fix with longitude 0 is not taken: after two seconds of main-looper time, nothing has
        // been started.
        giveFix(0, 39.915);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(start).peekNextStartedActivity());
        // the user leaves before a fix and comes back: locating goes on
        controller.pause().stop().restart().resume();

        // After the pause, stop, restart and resume, a real fix still reaches the screen, which
        // opens the area choice and finishes itself.
        giveFix(116.404, 39.915);
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(ChooseAreaActivity.class.getName(), intent.getComponent().getClassName());
        // The address extra is written latitude first, while mapx carries the longitude and mapy
        // the latitude.
        assertEquals("39.915,116.404", intent.getStringExtra("address"));
        assertEquals(116.404, intent.getDoubleExtra("mapx", 0), 1e-9);
        assertEquals(39.915, intent.getDoubleExtra("mapy", 0), 1e-9);
        assertTrue(start.isFinishing());
    }

    @Test
    public void areasComeNearestFirstAndTheTappedOneOpensHome() {
        ChooseAreaActivity choose = choose(116.404, 39.915);
        // The address text is the "test" extra that choose passes in.
        assertEquals("test", ((TextView) choose.findViewById(R.id.address)).getText().toString());
        ListView list = (ListView) popup().getContentView().findViewById(R.id.listView);
        shadowOf(list).populateItems();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.area_name)).getText().toString());
        }
        // The five area names must appear in this order, nearest first, and the tap on row 1 then
        // saves area a002 and opens home.
        assertEquals(Arrays.asList("阳光花园社区", "幸福家园社区", "东城新苑", "翠湖小区", "南湖公寓"), names);
        list.getChildAt(1).performClick();
        assertEquals("a002", AppHolder.getInstance().getCurrentArea().getId());
        assertEquals(HomeActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());

        // far from every area: the no-area text and no list
        ChooseAreaActivity far = choose(121.47, 31.23);
        assertEquals(View.VISIBLE, far.findViewById(R.id.no_area).getVisibility());
        // For a point far from every area, no popup is left open, because choose dismissed the
        // earlier one.
        assertNull(popup());
    }

    @Test
    public void aLaterStartLogsInAgainWithTheStoredPassword() {
        login("13800000003", "888888");
        String id = AppHolder.getInstance().getUser().getId();
        // Logging in stores the login state and sets the push alias to the user id, and logout
        // resets them to "" and "no".
        assertEquals("LOGIN_STATE_LOGIN", Arad.preferences.getString("loginState"));
        assertEquals(id, YunBaManager.alias);
        logout();
        assertEquals("", Arad.preferences.getString("loginState"));
        assertEquals("no", YunBaManager.alias);

        // a later start with the preferences the login left
        Arad.preferences.putString("loginState", "LOGIN_STATE_LOGIN");
        // The flush writes the preferences before choose, and the auto-login it triggers reads
        // them.
        Arad.preferences.flush();
        choose(116.404, 39.915);
        // The auto-login during the area choice restores the same user from the stored password.
        assertEquals(id, AppHolder.getInstance().getUser().getId());

        // a wrong stored password leaves the user logged out
        logout();
        Arad.preferences.putString("loginState", "LOGIN_STATE_LOGIN");
        // Overwriting only the stored password makes the auto-login fail with a toast, leaving no
        // user.
        Arad.preferences.putString("password", "wrong");
        Arad.preferences.flush();
        choose(116.404, 39.915);
        assertNull(AppHolder.getInstance().getUser());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsOffered() {
        // the server's versionCode equals the app's: nothing offered
        choose(116.404, 39.915);
        // When the versions are equal, the latest alert dialog is still the progress dialog, so no
        // offer was shown.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);

        // the app is older than the server's version: the offer opens apkurl
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Setting the package's versionCode to 0 makes any higher server code count as newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
        ChooseAreaActivity choose = choose(116.404, 39.915);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(offer instanceof ProgressDialog);
        assertTrue(offer.isShowing());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click handler run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(choose).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppHolder.getInstance().getVersionInfo().getApkurl(), view.getDataString());

        // no version info: nothing offered
        assertTrue(UpdateUtil.checkVersionByCode(choose, null, false, true));
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Opens the area choice at the point and waits until it shows the list or the no-area text. */
    private static ChooseAreaActivity choose(double mapx, double mapy) {
        // A popup left from an earlier call is dismissed, so the wait below can only be satisfied
        // by this new activity.
        if (popup() != null) {
            popup().dismiss();
        }
        Intent intent = new Intent().putExtra("address", "test").putExtra("mapx", mapx).putExtra("mapy", mapy);
        ChooseAreaActivity choose = Robolectric.buildActivity(ChooseAreaActivity.class, intent).setup().get();
        waitUntil(() -> popup() != null || choose.findViewById(R.id.no_area).getVisibility() == View.VISIBLE);
        return choose;
    }
}
