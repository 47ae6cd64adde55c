/*
 * Exercises the order screens of a seed user: the entry buttons on the main screen, the tabs of
 * the online-order screen with their pull-to-refresh lists, the order adapter reusing a row, and
 * the detail screen's cancel, confirm, not-received and re-pay actions. open builds a detail page
 * from an Order carrying only an id and an optional number, so the screen must load the rest
 * itself. Reopening with open after an action reads the state that was stored; answer handles each
 * confirmation dialog before that.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.Order;
import com.zx.dadao.aipaotui.entity.Product;
import com.zx.dadao.aipaotui.ui.adapter.OrderListAdapter;
import com.zx.dadao.aipaotui.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders of seed user u001: the lists, their tabs and the detail screen. */
public class OrderTest extends AppTest {

    @Before
    public void signIn() {
        enterArea();
        login("13800000001", "123456");
    }

    @Test
    public void myPageEntriesOpenTheirScreens() {
        // The main screen opened with tabId 4 holds the order entry buttons clicked below.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 4)).setup().get();
        int[] buttons = {R.id.account_order_btn, R.id.online_order_btn, R.id.huodao_order_btn, R.id.tuikuan_order_btn, R.id.tuiKuanBtn};
        Class[] screens = {OrderAccountActivity.class, OrderOnlineActivity.class, OrderHuodaoActivity.class,
                OrderTuikuanActivity.class, TuiKuanActivity.class};
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // index i.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tabsListTheirOrdersPullAndOpenTheDetail() {
        OrderOnlineActivity online = Robolectric.buildActivity(OrderOnlineActivity.class).setup().get();
        ViewPager pager = (ViewPager) online.findViewById(R.id.viewpager);
        // Each tab must list the given order number, and every row's state must be one of the
        // tab's states.
        assertTab(online, pager, R.id.radio_all, 0, "201506080008", "待付款", "待送货", "送货中", "已送达", "已完成", "已取消");
        assertTab(online, pager, R.id.radio_wait_pay, 1, "201506030003", "待付款");
        assertTab(online, pager, R.id.radio_wait_receive, 2, "201506040004", "待送货", "送货中", "已送达");
        PullToRefreshListView ptr = assertTab(online, pager, R.id.radio_wait_comment, 3, "201506080008", "已完成");

        // A pull from the start reloads the list, and it must show the same number of rows
        // afterwards.
        int rows = orderRows(ptr).size();
        pull(ptr, PullToRefreshBase.Mode.PULL_FROM_START);
        assertTrue(ptr.isRefreshing());
        waitUntil(() -> !ptr.isRefreshing() && orderRows(ptr).size() == rows);
        // A pull from the end also finishes with the row count unchanged.
        pull(ptr, PullToRefreshBase.Mode.PULL_FROM_END);
        assertTrue(ptr.isRefreshing());
        waitUntil(() -> !ptr.isRefreshing());
        assertEquals(rows, orderRows(ptr).size());

        ListView list = ptr.getRefreshableView();
        View row = orderRows(ptr).get(0);
        // The list position is the first visible position plus the row's child index, e.g. 1 + 0 =
        // 1 when one row sits above the visible ones.
        list.performItemClick(row, list.getFirstVisiblePosition() + list.indexOfChild(row), 0);
        Intent detail = shadowOf(online).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        waitUntil(() -> ((ListView) page.findViewById(R.id.expandableListView)).getAdapter() != null);
        // The detail header must show the same order number as the clicked row.
        assertEquals(text(row, R.id.order_num), header(page, R.id.header_orderNum));
    }

    @Test
    public void aRowReusedForAnOrderWithoutProductsShowsNoProduct() {
        Activity screen = Robolectric.buildActivity(OrderOnlineActivity.class).setup().get();
        Product product = new Product();
        product.setTitle("奥利奥夹心饼干");
        product.setCount(2);
        Order withProduct = new Order();
        withProduct.setProductList(Arrays.asList(product));
        // The adapter is driven directly with two orders, the second one without products.
        OrderListAdapter adapter = new OrderListAdapter(screen);
        adapter.setOrders(Arrays.asList(withProduct, new Order()));
        View row = adapter.getView(0, null, new ListView(screen));
        assertEquals("奥利奥夹心饼干", text(row, R.id.product_name));
        // Passing the row as convertView must give the same view back, rebound for the second
        // order.
        assertEquals(row, adapter.getView(1, row, new ListView(screen)));
        // The concatenation is empty only if all three product texts are empty, so nothing from
        // the first order is left in the row.
        assertEquals("", text(row, R.id.product_name) + text(row, R.id.product_num) + text(row, R.id.product_price));
    }

    @Test
    public void detailAsksThenCancelsConfirmsOrReportsNotReceived() {
        OrderDetailActivity page = open("o0005", null);
        assertEquals("待送货", header(page, R.id.header_state));
        assertEquals("订单编号：201506050005", header(page, R.id.header_orderNum));
        assertTrue(shown(page.findViewById(R.id.expandableListView)).contains("x2"));
        page.findViewById(R.id.cancelAndPayBtn).performClick();
        answer("您确定取消该订单？", "订单已取消", page);
        // Reopening the order shows the cancelled state that was stored.
        assertEquals("已取消", header(open("o0005", null), R.id.header_state));

        page = open("o0007", null);
        // For this order the bottom bar, holding the confirm button, is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomLayout).getVisibility());
        page.findViewById(R.id.ensureBtn).performClick();
        answer("您确认已收到货？", "已确认收货", page);
        assertEquals("已完成", header(open("o0007", null), R.id.header_state));

        page = open("o0006", null);
        page.findViewById(R.id.noReceiveBtn).performClick();
        answer("您确认未收到货？", "提交成功，请等待工作人员处理", page);
        assertEquals("未收到货，处理中", header(open("o0006", null), R.id.header_state));
    }

    @Test
    public void rePayOfAnUnpaidOnlineOrderAnswersUnpaid() {
        // The order number is passed here for the re-pay request; the screen finishes and the
        // order stays unpaid.
        OrderDetailActivity page = open("o0003", "201506030003");
        TextView pay = (TextView) page.findViewById(R.id.cancelAndPayBtn);
        assertEquals("去支付", pay.getText().toString());
        pay.performClick();
        waitUntil(page::isFinishing);
        assertEquals("待付款", header(open("o0003", null), R.id.header_state));
    }

    private OrderDetailActivity open(String id, String ordernum) {
        Order order = new Order();
        order.setId(id);
        order.setOrdernum(ordernum);
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order", order).putExtra("state", "1")).setup().get();
        // The page is returned only once its list has an adapter, after the order has loaded.
        waitUntil(() -> ((ListView) page.findViewById(R.id.expandableListView)).getAdapter() != null);
        return page;
    }

    /** Lets the EnsureDialog show (a tap needs a drawn window), checks its question, taps OK, awaits the answer. */
    private void answer(String question, String toast, Activity page) {
        // The always-true condition asks for nothing but the wait itself.
        waitUntil(() -> true);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, text(dialog.getWindow().getDecorView(), R.id.content));
        dialog.findViewById(R.id.ok_btn).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
    }

    /** Taps the tab; every row's status must be one of the tab's, and the order listed. */
    private PullToRefreshListView assertTab(Activity screen, ViewPager pager, int radio, int index, String ordernum, String... states) {
        screen.findViewById(radio).performClick();
        assertEquals(index, pager.getCurrentItem());
        // The tab's list is taken from the view of the fragment the pager adapter gives for that
        // index.
        PullToRefreshListView ptr = (PullToRefreshListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index)
                .getView().findViewById(R.id.pull_to_refresh_listView);
        waitUntil(() -> !ptr.isRefreshing() && shown(ptr).contains("订单编号：" + ordernum));
        for (View row : orderRows(ptr)) {
            // The row's state is the assertion message, so a failure names the state that does not
            // belong to the tab.
            assertTrue(text(row, R.id.order_state), Arrays.asList(states).contains(text(row, R.id.order_state)));
        }
        return ptr;
    }

    /**
     * Only laid-out rows that contain an order number view are returned, so rows without one are
     * skipped.
     */
    private static List<View> orderRows(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        shadowOf(list).populateItems();
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.order_num) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** What the end of a pull does in the library's touch handling: refreshing state, then the listener. */
    private static void pull(PullToRefreshListView ptr, PullToRefreshBase.Mode from) {
        // In this library the false argument means no scroll, so the view only enters its
        // refreshing state.
        ptr.setRefreshing(false);
        PullToRefreshBase.OnRefreshListener2<ListView> listener =
                ReflectionHelpers.getField(ptr, "mOnRefreshListener2");
        if (from == PullToRefreshBase.Mode.PULL_FROM_START) {
            listener.onPullDownToRefresh(ptr);
        } else {
            listener.onPullUpToRefresh(ptr);
        }
    }

    /**
     * Collects the text of every visible TextView in the tree, depth first, each followed by "|",
     * e.g. a row showing A and B gives "A|B|"; a hidden view adds nothing for itself or its
     * children.
     */
    private static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof android.view.ViewGroup) {
            if (view instanceof ListView) {
                // A ListView's rows are laid out first so that its children include the shown
                // rows.
                shadowOf((ListView) view).populateItems();
            }
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(shown(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
