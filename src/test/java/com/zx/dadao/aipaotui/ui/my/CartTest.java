/*
 * Drives the cart screen of a signed-in seed user under Robolectric, first putting products into
 * the cart through their detail pages and then reading and clicking rows of the cart's expandable
 * list. addToCart and openCart each build a fresh activity, so reopening the cart shows whether a
 * change was stored and not only drawn. The row and groupOf helpers find rows by the text a child
 * view shows, and they search only the rows the list has laid out.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.Product;
import com.zx.dadao.aipaotui.ui.HomeActivity;
import com.zx.dadao.aipaotui.ui.product.ProductBuyActivity;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart of seed user u003 (empty at start), filled through the product page. */
public class CartTest extends AppTest {

    /**
     * Every test runs enterArea and then login before its body, so the cart it reads belongs to
     * this user.
     */
    @Before
    public void signIn() {
        enterArea();
        login("13800000003", "888888");
    }

    @Test
    public void showsItemsInGroupsAndSendsCountChanges() {
        // The two products fall into different groups, so the list must show two group headers.
        addToCart("p0003");
        addToCart("p0104");
        CartActivity cart = openCart();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.expandableListView);
        // groupOf gives the nearest group title above the item's row, which is the group the item
        // is listed under.
        assertEquals("邻家超市", groupOf(list, "好丽友派"));
        assertEquals("进口专区", groupOf(list, "韩国海苔"));
        View row = row(list, R.id.childTitle, "好丽友派");
        assertEquals("￥4.9", text(row, R.id.childPrice));
        assertEquals("1", text(row, R.id.text_product_num));

        // The row is looked up again after the click because the adapter can rebind or replace row
        // views when the count changes.
        row.findViewById(R.id.num_add_btn).performClick();
        waitUntil(() -> "2".equals(text(row(list, R.id.childTitle, "好丽友派"), R.id.text_product_num)));
        // A new cart activity only shows 2 if the raised count was stored.
        ExpandableListView again = (ExpandableListView) openCart().findViewById(R.id.expandableListView);
        assertEquals("2", text(row(again, R.id.childTitle, "好丽友派"), R.id.text_product_num));
        row(again, R.id.childTitle, "好丽友派").findViewById(R.id.num_minus_btn).performClick();
        waitUntil(() -> "1".equals(text(row(again, R.id.childTitle, "好丽友派"), R.id.text_product_num)));
    }

    @Test
    public void checksGiveTheCheckedTotal() {
        addToCart("p0107");
        addToCart("p0108");
        CartActivity cart = openCart();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.expandableListView);
        CheckBox all = (CheckBox) cart.findViewById(R.id.allCheckBox);
        // Nothing is checked yet, so the total starts at zero.
        waitUntil(() -> "￥0.0".equals(text(cart, R.id.textTotalPrice)));

        row(list, R.id.childTitle, "公测新品 益生菌酸奶").findViewById(R.id.childBox).performClick();
        // Checking the yogurt alone gives its price as the total, 8.0.
        waitUntil(() -> "￥8.0".equals(text(cart, R.id.textTotalPrice)));
        // a scrolled list binds the unchecked toast into the checked yogurt's row: the yogurt stays checked
        long toast = list.getExpandableListPosition(list.getPositionForView(row(list, R.id.childTitle, "公测新品 全麦吐司")));
        // getChildView gets the toast's packed group and child position and the yogurt's row as
        // convertView, as a recycling list would; after the data refresh the yogurt's box must
        // still be checked.
        list.getExpandableListAdapter().getChildView(ExpandableListView.getPackedPositionGroup(toast),
                ExpandableListView.getPackedPositionChild(toast), false, row(list, R.id.childTitle, "公测新品 益生菌酸奶"), list);
        ((BaseExpandableListAdapter) list.getExpandableListAdapter()).notifyDataSetChanged();
        assertTrue(((CheckBox) row(list, R.id.childTitle, "公测新品 益生菌酸奶").findViewById(R.id.childBox)).isChecked());
        // The group box checks every item in that group, so the total becomes 19.0, meaning the
        // toast adds 11.0 to the yogurt's 8.0.
        row(list, R.id.groupTitle, "公测专区").findViewById(R.id.groupBox).performClick();
        waitUntil(() -> "￥19.0".equals(text(cart, R.id.textTotalPrice)));
        assertTrue(((CheckBox) row(list, R.id.childTitle, "公测新品 全麦吐司").findViewById(R.id.childBox)).isChecked());

        // Select-all must also tick each group box; the second click clears every check and the
        // total returns to zero.
        all.performClick();
        waitUntil(() -> all.isChecked() && ((CheckBox) row(list, R.id.groupTitle, "邻家超市").findViewById(R.id.groupBox)).isChecked());
        all.performClick();
        waitUntil(() -> "￥0.0".equals(text(cart, R.id.textTotalPrice)));
    }

    @Test
    public void deletingTheLastItemOfAGroupRemovesTheGroup() {
        addToCart("p0005");
        addToCart("p0098");
        CartActivity cart = openCart();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.expandableListView);
        // The group count is read before the delete so the later checks do not depend on what the
        // cart already held.
        int groups = list.getExpandableListAdapter().getGroupCount();
        assertEquals("特供专区", groupOf(list, "特供西湖龙井"));

        row(list, R.id.childTitle, "特供西湖龙井").findViewById(R.id.delBtn).performClick();
        // The deleted item was the group's only one, so its header row must disappear as well.
        waitUntil(() -> row(list, R.id.groupTitle, "特供专区") == null);
        assertEquals(groups - 1, list.getExpandableListAdapter().getGroupCount());
        // The expected row count is one header per remaining group plus their children, e.g. 2
        // remaining groups holding 1 and 2 items give 2 + 3 = 5 rows.
        int rows = groups - 1;
        for (int g = 0; g < groups - 1; g++) rows += list.getExpandableListAdapter().getChildrenCount(g);
        assertEquals(rows, list.getCount()); // each remaining row shown once
        // A reopened cart shows whether the delete was stored and whether the other group kept its
        // item.
        ExpandableListView again = (ExpandableListView) openCart().findViewById(R.id.expandableListView);
        assertNull(row(again, R.id.childTitle, "特供西湖龙井"));
        assertEquals("邻家超市", groupOf(again, "嘉顿威化饼干"));
    }

    @Test
    public void checkoutOpensTheOrderFormForTheCheckedItemsOnly() {
        addToCart("p0004");
        CartActivity empty = openCart();
        // With no item checked, checkout shows the empty-cart toast, finishes this screen and
        // starts the home screen.
        empty.findViewById(R.id.jieSuanBtn).performClick();
        assertEquals("购物车为空", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        CartActivity cart = openCart();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.expandableListView);
        View row = row(list, R.id.childTitle, "达利园蛋黄派");
        // The count is read from the row, not assumed to be 1, because products added earlier in
        // the run may have raised it.
        int count = Integer.parseInt(text(row, R.id.text_product_num));
        row.findViewById(R.id.childBox).performClick();
        while (shadowOf(cart).getNextStartedActivity() != null) ; // drop screens started earlier
        cart.findViewById(R.id.jieSuanBtn).performClick();
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity returns that same intent.
        waitUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent buy = shadowOf(cart).getNextStartedActivity();
        assertEquals(ProductBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("cart", buy.getStringExtra("from"));
        List<Product> products = (List<Product>) buy.getSerializableExtra("productList");
        assertEquals(1, products.size());
        assertEquals("达利园蛋黄派", products.get(0).getTitle());
        // The total is the unit price 5.6 times the count, e.g. a count of 2 gives 11.2.
        assertEquals(5.6 * count, buy.getDoubleExtra("totalPrice", 0), 0.001);
        assertTrue(buy.getSerializableExtra("address") != null);
        assertTrue(cart.isFinishing());
    }

    /**
     * Opens the product's page, waits for its title so the product has loaded, then adds it and
     * waits for the confirming toast.
     */
    private void addToCart(String productId) {
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        waitUntil(() -> text(page, R.id.product_title).length() > 0);
        // Clearing old toasts keeps a toast from an earlier add from satisfying the wait below.
        ShadowToast.reset();
        page.findViewById(R.id.addCartBtn).performClick();
        waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The cart is returned only once its list has an adapter, so the callers can read rows
     * straight away.
     */
    private CartActivity openCart() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.expandableListView);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        return cart;
    }

    /** The shown row whose view id shows the text, or null. */
    private static View row(ExpandableListView list, int id, String text) {
        // populateItems lays out the list's child views; only those rows are searched, so null can
        // also mean the row is not laid out.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && text.equals(((TextView) v).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The title of the group row shown above the item row. */
    private static String groupOf(ExpandableListView list, String title) {
        View item = row(list, R.id.childTitle, title);
        String group = null;
        // Walks the rows above the item, keeping the last group title seen; the item row must be
        // among the laid-out rows.
        for (int i = 0; list.getChildAt(i) != item; i++) {
            View g = list.getChildAt(i).findViewById(R.id.groupTitle);
            group = g != null ? ((TextView) g).getText().toString() : group;
        }
        return group;
    }
}
