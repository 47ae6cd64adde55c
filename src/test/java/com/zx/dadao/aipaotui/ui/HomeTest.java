/*
 * Robolectric tests of Home and of the tabs of MainActivity. The first test checks Home's texts
 * and entries, logged out and then logged in, its first back press, and that recreation keeps a
 * single banner pager; opened clicks an entry and checks the class of the screen it started. The
 * second picks a closed area and checks that its catalogue entries show a no-open image and start
 * nothing. The third builds MainActivity for each tabId and checks the fragment and the toolbar it
 * shows.
 */
package com.zx.dadao.aipaotui.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.InitInfo;
import com.zx.dadao.aipaotui.ui.chaoshi.ChaoshiFragment;
import com.zx.dadao.aipaotui.ui.dingzhi.MainDingzhiFragment;
import com.zx.dadao.aipaotui.ui.my.LoginActivity;
import com.zx.dadao.aipaotui.ui.my.MyFragment;
import com.zx.dadao.aipaotui.ui.my.MyOrderActivity;
import com.zx.dadao.aipaotui.ui.my.RegisterActivity;
import com.zx.dadao.aipaotui.ui.my.TuiKuanActivity;
import com.zx.dadao.aipaotui.ui.water.WaterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6: Home and the pages of MainActivity. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheAreaAndOpensItsEntries() {
        enterArea();
        logout();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Home's texts come from the init info loaded for the area.
        InitInfo info = AppHolder.getInstance().getInitInfo();
        assertEquals(info.getIndex_title(), text(home, R.id.toolbar_time));
        assertEquals(info.getSr_title(), text(home, R.id.dingzhiTitle));
        assertEquals(info.getSr_desc(), text(home, R.id.dingzhiDesc));
        // The banner pager is a fragment placed in the viewpager_content container.
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.viewpager_content));

        // Pairs of a view id and the tabId its MainActivity must get: tabs 0 to 3 each have a big
        // button and a tab-bar entry, and tab 4 has only a tab-bar entry.
        int[][] entries = {{R.id.home_caoshi_btn, 0}, {R.id.tabsLayout1, 0}, {R.id.home_tegong_btn, 1},
                {R.id.tabsLayout2, 1}, {R.id.home_yaopin_btn, 2}, {R.id.tabsLayout3, 2}, {R.id.home_dingzhi_btn, 3},
                {R.id.tabsLayout4, 3}, {R.id.tabsLayout5, 4}};
        for (int[] entry : entries) {
            // -1 as the default makes a missing extra fail, since no tab is -1.
            assertEquals(entry[1], opened(home, entry[0], MainActivity.class).getIntExtra("tabId", -1));
        }

        // logged out: login and register; recharge and orders ask for login
        assertEquals("登录", text(home, R.id.home_denglu_text));
        assertEquals("注册", text(home, R.id.home_zhuce_text));
        opened(home, R.id.home_denglu_btn, LoginActivity.class);
        opened(home, R.id.home_zhuce_btn, RegisterActivity.class);
        // Recharge and orders both need a user, so while logged out they open login.
        opened(home, R.id.home_chongzhi_btn, LoginActivity.class);
        opened(home, R.id.home_dingdan_btn, LoginActivity.class);

        // logged in: refunds and the service number; orders open
        login("13800000002", "123456");
        // Pausing and resuming makes Home redraw its entries for the logged-in user.
        controller.pause().resume();
        assertEquals("退款", text(home, R.id.home_denglu_text));
        opened(home, R.id.home_denglu_btn, TuiKuanActivity.class);
        // Once logged in, the register button dials the service number.
        home.findViewById(R.id.home_zhuce_btn).performClick();
        assertEquals("tel:" + info.getServiceTel(), shadowOf(home).getNextStartedActivity().getDataString());
        opened(home, R.id.home_dingdan_btn, MyOrderActivity.class);

        // the first back press only warns
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // turned or restored: still one image pager
        controller.recreate();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.viewpager_content)).getChildCount());
    }

    @Test
    public void aClosedAreaShowsNoOpenAndItsEntriesDoNotRespond() {
        // The area list offered for this location has a closed area, with enabled "0", at row 3.
        Intent intent = new Intent().putExtra("address", "test").putExtra("mapx", 116.404).putExtra("mapy", 39.915);
        ChooseAreaActivity choose = Robolectric.buildActivity(ChooseAreaActivity.class, intent).setup().get();
        waitUntil(() -> popup() != null);
        ListView list = (ListView) popup().getContentView().findViewById(R.id.listView);
        shadowOf(list).populateItems();
        list.getChildAt(3).performClick();
        assertEquals("0", AppHolder.getInstance().getCurrentArea().getEnabled());
        // A closed area is still entered, and the chooser moves on to the next screen.
        assertNotNull(shadowOf(choose).getNextStartedActivity());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int id : new int[]{R.id.home_caoshi_imv, R.id.home_tegong_imv}) {
            // Both catalogue entries show the no-open image instead of their own.
            assertEquals(R.drawable.no_open, shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        home.findViewById(R.id.home_caoshi_btn).performClick();
        home.findViewById(R.id.home_tegong_btn).performClick();
        // Neither click started anything.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsPageWithItsToolbar() {
        enterArea();
        logout();
        // Tab 2 shares the fragment class and the title of tab 1.
        Object[][] tabs = {{0, ChaoshiFragment.class, "邻家超市"}, {1, MainDingzhiFragment.class, "特供"},
                {2, MainDingzhiFragment.class, "特供"}, {3, WaterFragment.class, "送水"}, {4, MyFragment.class, "我的腿"}};
        for (Object[] tab : tabs) {
            Intent intent = new Intent().putExtra("tabId", (Integer) tab[0]);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // Idling the main looper runs pending fragment transactions so that the content
            // fragment is attached.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.content);
            // assertSame checks the exact class, so a subclass would fail.
            assertSame(tab[1], page.getClass());
            assertEquals(tab[2], text(main, R.id.toolbar_title));
            assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_leftbtn).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_rightbtn).getVisibility());
        }
    }

    /** Clicks the view and returns the screen it opened, which must be of the given class. */
    private static Intent opened(HomeActivity home, int id, Class<?> screen) {
        home.findViewById(id).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
