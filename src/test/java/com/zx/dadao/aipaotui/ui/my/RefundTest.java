/*
 * Drives the refund flow through Robolectric, with each test starting signed in through the
 * @Before hook. Each test opens the refundable-product list, taps its first product and submits
 * the confirmation screen that tap starts. The first test checks that the refunded product drops
 * out of the list and appears among the refund orders as being processed. The second checks that a
 * second submission for the same product is refused with a toast and leaves the screen open. The
 * helpers read rows back as heading|title strings so the list and the refund orders can be
 * compared as text.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.Product;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Refunds of seed user u001, whose finished orders have refundable products. */
public class RefundTest extends AppTest {

    /**
     * Exact toast text expected for an accepted refund; both tests wait for it, so any change to
     * the app's wording breaks them.
     */
    private static final String ACCEPTED = "您的退款已受理，请耐心等待2-3个工作日，详询4001234567";

    /**
     * Runs before each test, so every test here starts in the area and signed in with this phone
     * number.
     */
    @Before
    public void signIn() {
        enterArea();
        login("13800000001", "123456");
    }

    @Test
    public void aProductOfAReceivedOrderIsRefundedAndListed() {
        // The controller is kept so the list screen can be paused and resumed later, which makes
        // it load again.
        ActivityController<TuiKuanActivity> controller = Robolectric.buildActivity(TuiKuanActivity.class).setup();
        ExpandableListView list = (ExpandableListView) controller.get().findViewById(R.id.expandableListView);
        Intent ensure = pickFirstProduct(controller.get(), list);
        // Child 1 is the row pickFirstProduct tapped, so pair names the refunded product; it is
        // read before the refund, while that row still exists.
        String pair = pairOf(list, 1);
        Product product = (Product) ensure.getSerializableExtra("product");

        // Built from the intent the tap started, so the screen receives the same serialized
        // product.
        TuiKuanEnsureActivity page = Robolectric.buildActivity(TuiKuanEnsureActivity.class, ensure).setup().get();
        assertEquals(product.getTitle(), ((TextView) page.findViewById(R.id.title)).getText().toString());
        ((EditText) page.findViewById(R.id.etReason)).setText("包装破损");
        page.findViewById(R.id.ok_btn).performClick();
        // The refund completes asynchronously, so the test waits for both the toast and the
        // finish.
        waitUntil(() -> ACCEPTED.equals(ShadowToast.getTextOfLatestToast()) && page.isFinishing());

        // The test relies on the list loading again on resume. It checks the adapter for null
        // because it reads the list again while that happens.
        controller.pause().resume();
        waitUntil(() -> list.getExpandableListAdapter() != null && !pairs(list).contains(pair));

        OrderTuikuanActivity refunds = Robolectric.buildActivity(OrderTuikuanActivity.class).setup().get();
        PullToRefreshListView orders = (PullToRefreshListView) refunds.findViewById(R.id.pull_to_refresh_listView);
        // A refund order row reads number|state|name, so the state is put into the pair, e.g.
        // "订单编号：n|title" becomes "订单编号：n|退款处理中|title".
        waitUntil(() -> rowsText(orders.getRefreshableView()).contains(pair.replace("|", "|退款处理中|")));
    }

    @Test
    public void aSecondRefundOfTheSameProductIsRefused() {
        TuiKuanActivity list = Robolectric.buildActivity(TuiKuanActivity.class).setup().get();
        // The same intent is used for both attempts, so the second submission names exactly the
        // same product.
        Intent ensure = pickFirstProduct(list, (ExpandableListView) list.findViewById(R.id.expandableListView));
        TuiKuanEnsureActivity first = Robolectric.buildActivity(TuiKuanEnsureActivity.class, ensure).setup().get();
        // No reason is typed here, and the submission is still expected to be accepted.
        first.findViewById(R.id.ok_btn).performClick();
        waitUntil(() -> ACCEPTED.equals(ShadowToast.getTextOfLatestToast()));

        TuiKuanEnsureActivity again = Robolectric.buildActivity(TuiKuanEnsureActivity.class, ensure).setup().get();
        again.findViewById(R.id.ok_btn).performClick();
        waitUntil(() -> "该商品已申请过退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /** Taps the first product; gives the screen it opens. */
    private static Intent pickFirstProduct(TuiKuanActivity screen, ExpandableListView list) {
        // Waits until an adapter is attached, then populateItems lays out the rows so that
        // getChildAt returns views.
        waitUntil(() -> list.getExpandableListAdapter() != null);
        shadowOf(list).populateItems();
        View row = list.getChildAt(1);
        // Child 1 is the first product row under its heading; adding the first visible position
        // turns the child index into the list position.
        list.performItemClick(row, list.getFirstVisiblePosition() + 1, 0);
        Intent ensure = shadowOf(screen).getNextStartedActivity();
        assertEquals(TuiKuanEnsureActivity.class.getName(), ensure.getComponent().getClassName());
        return ensure;
    }

    /** "订单编号：n|title" of the product row at the index. */
    private static String pairOf(ExpandableListView list, int index) {
        // Walks rows 0 to index and keeps the last heading seen. For example, with a heading at
        // row 0 and products at rows 1 and 2, index 2 still gets row 0's text. With no heading
        // above the row, the result starts with "null|".
        String group = null;
        for (int i = 0; i <= index; i++) {
            View g = list.getChildAt(i).findViewById(R.id.groupTitle);
            group = g != null ? ((TextView) g).getText().toString() : group;
        }
        return group + "|" + ((TextView) list.getChildAt(index).findViewById(R.id.childTitle)).getText();
    }

    private static String pairs(ExpandableListView list) {
        shadowOf(list).populateItems();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows with a childTitle are products. The pairs are joined with newlines, so
            // contains() on the result tests for one pair.
            if (list.getChildAt(i).findViewById(R.id.childTitle) != null) {
                sb.append(pairOf(list, i)).append('\n');
            }
        }
        return sb.toString();
    }

    private static String rowsText(ListView list) {
        shadowOf(list).populateItems();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without an order number are skipped; each kept row adds number|state|product
            // name.
            if (row.findViewById(R.id.order_num) != null) {
                sb.append(((TextView) row.findViewById(R.id.order_num)).getText()).append('|')
                        .append(((TextView) row.findViewById(R.id.order_state)).getText()).append('|')
                        .append(((TextView) row.findViewById(R.id.product_name)).getText()).append('\n');
            }
        }
        return sb.toString();
    }
}
