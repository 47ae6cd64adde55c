/*
 * Robolectric tests that walk the two catalogue tabs of MainActivity through their category
 * screens to product lists and detail screens. Each screen is built from the Intent the screen
 * before it started, taken off its shadow by next, so each click that should navigate is checked
 * by the class name or extras of that Intent. Product lists are driven by pull, which fakes a drag
 * gesture on the pull-to-refresh grid. failedPull wraps pull while the shared StubServer.down flag
 * is set, and clears the flag afterwards.
 */
package com.zx.dadao.aipaotui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.SecondCategory;
import com.zx.dadao.aipaotui.server.StubServer;
import com.zx.dadao.aipaotui.ui.call.CallActivity;
import com.zx.dadao.aipaotui.ui.dingzhi.DingzhiActivity;
import com.zx.dadao.aipaotui.ui.product.ProductCategory1Activity;
import com.zx.dadao.aipaotui.ui.product.ProductChaoshiListActivity;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;
import com.zx.dadao.aipaotui.ui.product.ProductSecondTegongListActivity;
import com.zx.dadao.aipaotui.ui.product.ProductTegongDetailActivity;
import com.zx.dadao.aipaotui.ui.product.ProductTegongListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supermarket and special-supply tabs down to a product, with the shout banners and list paging. */
public class CatalogueTest extends AppTest {

    @Test
    public void supermarketTabBrowsesToAProduct() {
        enterArea();
        // The banner count is read after entering an area, so the same count can be checked on
        // Home and on the first tab.
        int banners = AppHolder.getInstance().getShoutImages().getMinImages().size();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The banner pager is filled asynchronously, and banner returns null until the pager has
        // an adapter, so the wait ends only when there is something to count.
        waitUntil(() -> banner(home) != null);
        assertEquals(banners, banner(home).getAdapter().getCount());

        MainActivity main = tab(0);
        waitUntil(() -> banner(main) != null);
        assertEquals(banners, banner(main).getAdapter().getCount());
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        // Waits until the adapter holds the six first-level categories before any children are
        // laid out.
        waitUntil(() -> grid.getAdapter().getCount() == 6);
        // Robolectric does not lay out AdapterView children by itself; populateItems creates them
        // so that getChildAt returns views.
        shadowOf(grid).populateItems();
        for (int i = 0; i < 6; i++) {
            // Selector drawables cycle through eight names by position: item i uses number i % 8 +
            // 1, so positions 0 to 5 map to selectors 1 to 6, and a ninth item would reuse
            // selector 1.
            int selector = main.getResources().getIdentifier("chaoshi_grid_btn_" + (i % 8 + 1) + "_selector", "drawable", main.getPackageName());
            assertEquals(selector, shadowOf(grid.getChildAt(i).findViewById(R.id.title).getBackground()).getCreatedFromResId());
        }
        View first = grid.getChildAt(0);
        assertEquals("休闲零食", text(first, R.id.title));
        assertEquals("饼干糕点 坚果炒货 糖果巧克力 膨化食品", text(first, R.id.item1) + " " + text(first, R.id.item2) + " "
                + text(first, R.id.item3) + " " + text(first, R.id.item4));
        // The sixth category has no second-level entries, so its first slot is blank.
        assertEquals("", text(grid.getChildAt(5), R.id.item1));

        // next pops the Intent that was started, so each later next call sees only screens started
        // after that point.
        main.findViewById(R.id.toolbar_rightbtn).performClick();
        assertEquals(CallActivity.class.getName(), next(main).getComponent().getClassName());
        // Clicking a second-level name skips the category screen and carries the SecondCategory as
        // an extra.
        first.findViewById(R.id.item2).performClick();
        assertEquals("坚果炒货", ((SecondCategory) next(main).getSerializableExtra("secondCategory")).getName());

        first.findViewById(R.id.title).performClick();
        // The category screen is built from the Intent the title click started, which tells it
        // which category to show.
        ProductCategory1Activity category = Robolectric.buildActivity(ProductCategory1Activity.class, next(main)).setup().get();
        assertEquals("休闲零食", text(category, R.id.toolbar_title));
        GridView seconds = (GridView) category.findViewById(R.id.listview);
        assertEquals(5, seconds.getAdapter().getCount());
        click(seconds, 0);
        ProductChaoshiListActivity list = Robolectric.buildActivity(ProductChaoshiListActivity.class, next(category)).setup().get();
        assertEquals("饼干糕点", text(list, R.id.toolbar_title));
        PullToRefreshGridView ptr = (PullToRefreshGridView) list.findViewById(R.id.pull_refresh_grid);
        GridView products = ptr.getRefreshableView();
        // The first page holds 30 products.
        waitUntil(() -> products.getAdapter().getCount() == 30);
        // a page whose pull fails is asked for again on the next pull
        failedPull(ptr, false);
        pull(ptr, false);
        // Five more items arrive, giving 35.
        waitUntil(() -> products.getAdapter().getCount() == 35);
        // a failed refresh keeps the items shown, and they still open
        failedPull(ptr, true);
        assertEquals(35, products.getAdapter().getCount());
        // Position 34 is the last item, from the page added by the pull-up.
        click(products, 34);
        assertEquals(ProductDetailActivity.class.getName(), next(list).getComponent().getClassName());
        // Pulling down reloads from the first page, so the list drops back to 30 items.
        pull(ptr, true);
        waitUntil(() -> products.getAdapter().getCount() == 30);
        click(products, 0);
        assertEquals("p0001", next(list).getStringExtra("productId"));
        list.findViewById(R.id.topImage).performClick();
        assertEquals(DingzhiActivity.class.getName(), next(list).getComponent().getClassName());

        // The top image switches to tab 3 by starting a new MainActivity with tabId 3 and
        // finishing the current one.
        main.findViewById(R.id.top_gongce_img).performClick();
        Intent water = next(main);
        assertEquals(MainActivity.class.getName(), water.getComponent().getClassName());
        // getIntExtra falls back to 0, which is itself a valid tab, so the check means something
        // only because 3 is expected.
        assertEquals(3, water.getIntExtra("tabId", 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void specialSupplyTabRoutesByCategory() {
        enterArea();
        MainActivity main = tab(1);
        GridView grid = (GridView) main.findViewById(R.id.listview);
        // The special-supply grid holds four entries, and each is routed differently on click.
        waitUntil(() -> grid.getAdapter().getCount() == 4);
        shadowOf(grid).populateItems();

        // The first entry has second-level categories, so it opens the second-level list screen
        // first.
        click(grid, 0);
        ProductSecondTegongListActivity seconds = Robolectric.buildActivity(ProductSecondTegongListActivity.class, next(main)).setup().get();
        assertEquals("特供大米", text(seconds, R.id.toolbar_title));
        click((GridView) seconds.findViewById(R.id.listview), 0);
        ProductTegongListActivity list = Robolectric.buildActivity(ProductTegongListActivity.class, next(seconds)).setup().get();
        assertEquals("东北大米", text(list, R.id.toolbar_title));
        PullToRefreshGridView ptr = (PullToRefreshGridView) list.findViewById(R.id.pull_refresh_grid);
        GridView products = ptr.getRefreshableView();
        waitUntil(() -> products.getAdapter().getCount() == 2);
        // A failed refresh on a two-item list leaves both items in place.
        failedPull(ptr, true);
        assertEquals(2, products.getAdapter().getCount());
        click(products, 1);
        Intent detail = next(list);
        assertEquals(ProductTegongDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p0064", detail.getStringExtra("productId"));

        click(grid, 1);
        // The second entry skips the second-level step and opens the product list directly, which
        // then loads a full 30-item page.
        ProductTegongListActivity whole = Robolectric.buildActivity(ProductTegongListActivity.class, next(main)).setup().get();
        assertEquals("有机蔬菜", text(whole, R.id.toolbar_title));
        GridView all = ((PullToRefreshGridView) whole.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        waitUntil(() -> all.getAdapter().getCount() == 30);

        // The fourth entry opens the dialer with the service number from the init info instead of
        // a screen.
        click(grid, 3);
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + AppHolder.getInstance().getInitInfo().getServiceTel(), dial.getDataString());
    }

    private static MainActivity tab(int tabId) {
        // Builds a MainActivity through its full lifecycle, with the tab chosen by the tabId
        // extra.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", tabId)).setup().get();
    }

    private static ViewPager banner(Activity activity) {
        // The search is limited to the viewpager_content container, where the banner pager sits.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_content).findViewById(R.id.viewpager);
        return pager == null || pager.getAdapter() == null ? null : pager;
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, and returns null when nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(AdapterView<?> grid, int position) {
        // Children are populated first so that getChildAt(position) is not null; position is also
        // passed as the row id.
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** A pull while the server is down, until the list gives up. */
    private static void failedPull(PullToRefreshGridView ptr, boolean down) {
        // The flag is static and seen by every later test, so finally clears it even when an
        // assertion fails.
        StubServer.down = true;
        try {
            pull(ptr, down);
            // The pull must start a refresh, and the refresh ends once the failed request gives
            // up.
            assertTrue(ptr.isRefreshing());
            waitUntil(() -> !ptr.isRefreshing());
        } finally {
            StubServer.down = false;
        }
    }

    /** Drags the list down from its top or, after scrolling to its end, up from its bottom. */
    private static void pull(PullToRefreshGridView ptr, boolean down) {
        GridView grid = ptr.getRefreshableView();
        // Scrolls to the edge the gesture starts from, because the pull only begins at the top for
        // a pull down or at the bottom for a pull up.
        grid.setSelection(down ? 0 : grid.getCount() - 1);
        waitUntil(() -> down ? grid.getFirstVisiblePosition() == 0 : grid.getLastVisiblePosition() == grid.getCount() - 1);
        // Touches start 20 pixels in from the edge and move 60 pixels per step, so ten moves cover
        // 600 pixels; a pull down goes from y=20 to y=620.
        float x = ptr.getWidth() / 2f, from = down ? 20 : ptr.getHeight() - 20, step = down ? 60 : -60;
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp, so the gesture is judged by distance alone.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, from + step * i, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, from + step * 10, 0));
    }
}
