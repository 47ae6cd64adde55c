/*
 * Drives the start-up path end to end under Robolectric. It enables GPS, builds StartActivity and
 * feeds it a location fix. The intent StartActivity starts is passed on to ChooseAreaActivity,
 * whose area popup is laid out and its first row tapped. The resulting intent builds HomeActivity.
 * Each step waits with AppTest.waitUntil, which runs the main looper until the expected activity
 * or popup appears. texts and collect flatten a screen's visible text for printing.
 */
package com.zx.dadao.aipaotui;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.dadao.aipaotui.ui.ChooseAreaActivity;
import com.zx.dadao.aipaotui.ui.HomeActivity;
import com.zx.dadao.aipaotui.ui.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the server stand-in, a location fix on the device, then StartActivity under
 * Robolectric, on to the area list and Home. Run with mvn test -Dtest=AppLauncher; it prints what the
 * screens show.
 */
public class AppLauncher extends AppTest {

    @Test
    public void launch() {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before StartActivity is built, so the fix simulated later through that
        // provider can be delivered.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("StartActivity: " + ((TextView) start.findViewById(R.id.tip)).getText());
        // This is the same point that enterArea passes as mapx and mapy.
        giveFix(116.404, 39.915);
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        // Unlike the peek in the wait, this call removes the intent from the started queue.
        Intent areaIntent = shadowOf(start).getNextStartedActivity();
        System.out.println("ChooseAreaActivity: address " + areaIntent.getStringExtra("address"));

        ChooseAreaActivity choose = Robolectric.buildActivity(ChooseAreaActivity.class, areaIntent).setup().get();
        waitUntil(() -> popup() != null);
        ListView list = (ListView) popup().getContentView().findViewById(R.id.listView);
        // Robolectric does not lay out lists by itself; without this, getChildCount is 0 and the
        // loop and the click below have no rows.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  area " + i + ": " + texts(list.getChildAt(i)));
        }
        list.getChildAt(0).performClick();
        // This is the intent that the first row's click started.
        Intent homeIntent = shadowOf(choose).getNextStartedActivity();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        // A condition that is already true still idles the main looper once for 20 ms, which lets
        // work that HomeActivity posted in setup run before its text is read.
        waitUntil(() -> true);
        System.out.println("HomeActivity: " + texts(home.getWindow().getDecorView()));
    }

    /** The texts a view shows, depth first. */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        // The trim drops the space after the last bracketed text.
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out. Buttons and EditTexts are TextViews, so their text is
        // collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
