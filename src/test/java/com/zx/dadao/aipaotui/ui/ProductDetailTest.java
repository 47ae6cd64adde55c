/*
 * Drives the product detail screen, the special-offer detail screen and the main screen's water
 * tab under Robolectric, checking what each loads for a product id and how its buttons behave.
 * Screens are opened through open or water, which block until the product title is filled, so
 * every assertion runs against loaded data. pickSpec drives the spec dialog that all three screens
 * share, and opened reads back the next intent a screen started. The tests depend on state set
 * through the AppTest base: an entered area, and either no user or a freshly registered one who
 * has no address until the last test adds one.
 */
package com.zx.dadao.aipaotui.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.AddAddressDao;
import com.zx.dadao.aipaotui.dao.ProductDetailDao;
import com.zx.dadao.aipaotui.entity.ProductDetail;
import com.zx.dadao.aipaotui.ui.my.AddAddressActivity;
import com.zx.dadao.aipaotui.ui.my.LoginActivity;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;
import com.zx.dadao.aipaotui.ui.product.ProductTegongDetailActivity;
import com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail screens, the water tab included. */
public class ProductDetailTest extends AppTest {

    /**
     * Product id opened on both detail screens in the ticket test, so the ticket button is
     * exercised on each screen with the same product.
     */
    private static final String WATER = "8a237b4e4c10b804014c10ed6c5f0043";

    @Test
    public void showsProductQuantityWebPageAndSoldOut() {
        // Logged out first, so the favourite click further down is sent to login instead of
        // toggling.
        logout();
        enterArea();
        ProductDetailActivity page = open(ProductDetailActivity.class, "p0001");
        assertEquals("奥利奥夹心饼干", text(page, R.id.product_title));
        assertEquals("￥3.5", text(page, R.id.text_price));
        TextView old = (TextView) page.findViewById(R.id.text_old_price);
        assertEquals("￥5.0", old.getText().toString());
        // The bitwise test passes only when STRIKE_THRU_TEXT_FLAG is set, whatever other paint
        // flags the view carries.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Only the format is pinned here, so any stock count passes.
        assertTrue(text(page, R.id.text_store).matches("库存：\\d+"));
        assertEquals("奥利奥夹心饼干，品质保证，送货上门。", text(page, R.id.intro));
        assertEquals("无规格", text(page, R.id.standard));
        // The image pager is expected to hold three pages for this product.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());

        // quantity never below 1
        page.findViewById(R.id.num_minus_btn).performClick();
        // Minus at quantity 1 leaves it at 1; then two adds and one minus give 1 → 3 → 2, which
        // the wait at the next check expects.
        waitUntil(() -> "1".equals(text(page, R.id.text_product_num)));
        page.findViewById(R.id.num_add_btn).performClick();
        page.findViewById(R.id.num_add_btn).performClick();
        page.findViewById(R.id.num_minus_btn).performClick();
        waitUntil(() -> "2".equals(text(page, R.id.text_product_num)));

        // logged out: favourite asks for login first
        page.findViewById(R.id.favorBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.lookDetail).performClick();
        // The lookDetail click starts the web page with the url extra, and building the next
        // activity from that same intent passes those extras on.
        Intent web = shadowOf(page).getNextStartedActivity();
        String url = "http://apps.shop.example:8080/detail/p0001.html";
        assertEquals(url, web.getStringExtra("url"));
        ProgressWebViewActivity webPage = Robolectric.buildActivity(ProgressWebViewActivity.class, web).setup().get();
        assertEquals("商品介绍", text(webPage, R.id.toolbar_title));
        assertEquals(url, shadowOf((WebView) webPage.findViewById(R.id.webview)).getLastLoadedUrl());

        // A product with no old price hides that field entirely instead of showing an empty price.
        assertEquals(View.GONE, open(ProductDetailActivity.class, "p0002").findViewById(R.id.text_old_price).getVisibility());

        ProductDetailActivity soldOut = open(ProductDetailActivity.class, "p0037");
        // A sold-out product relabels the checkout button, and pressing it only shows a toast.
        assertEquals("卖光啦", text(soldOut, R.id.jieSuanBtn));
        soldOut.findViewById(R.id.jieSuanBtn).performClick();
        assertEquals("该商品已无货", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specPickLoadsThatSpec() {
        logout();
        enterArea();
        ProductDetailActivity page = open(ProductDetailActivity.class, "p0051");
        assertEquals("5kg", text(page, R.id.standard));
        // Position 1 is the second spec, and the price and spec label must both change before the
        // wait ends.
        pickSpec(page, 1);
        waitUntil(() -> "￥55.0".equals(text(page, R.id.text_price)) && "10kg".equals(text(page, R.id.standard)));
        // back from another screen, the picked spec is reloaded
        ProductDetailDao dao = ReflectionHelpers.getField(page, "dao");
        ProductDetail shown = dao.getData();
        ReflectionHelpers.callInstanceMethod(page, "onResume");
        waitUntil(() -> dao.getData() != shown);
        assertEquals("10kg", text(page, R.id.standard));

        ProductTegongDetailActivity tegong = open(ProductTegongDetailActivity.class, "p0063");
        // The special-offer page adds a title label before the old price, which the plain detail
        // page does not show.
        assertEquals("原价：", text(tegong, R.id.text_old_price_title));
        pickSpec(tegong, 1);
        waitUntil(() -> "￥128.0".equals(text(tegong, R.id.text_price)));

        // The water tab shows its default spec first, and picking position 1 switches both price
        // and spec label.
        MainActivity water = water();
        assertEquals("18.9L", text(water, R.id.standard));
        pickSpec(water, 1);
        waitUntil(() -> "￥12.0".equals(text(water, R.id.text_price)) && "11.3L".equals(text(water, R.id.standard)));
    }

    @Test
    public void favouriteCartCheckoutAndWaterTicket() {
        enterArea();
        // A new user is logged in but has no address, which the checkout and ticket steps below
        // depend on.
        registerNewUser();

        ProductDetailActivity page = open(ProductDetailActivity.class, "p0004");
        ImageView favor = (ImageView) page.findViewById(R.id.favor_img);
        page.findViewById(R.id.favorBtn).performClick();
        // Each favourite click flips the icon, and the drawable's resource id tells favored from
        // favor.
        waitUntil(() -> shadowOf(favor.getDrawable()).getCreatedFromResId() == R.drawable.favored);
        page.findViewById(R.id.favorBtn).performClick();
        waitUntil(() -> shadowOf(favor.getDrawable()).getCreatedFromResId() == R.drawable.favor);

        page.findViewById(R.id.addCartBtn).performClick();
        waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        // no address: checkout ("204") and the ticket go to add one
        page.findViewById(R.id.jieSuanBtn).performClick();
        waitUntil(() -> opened(page, AddAddressActivity.class));
        // The plain detail page sends the ticket click to the add-address screen at once, so no
        // wait is needed there.
        ProductDetailActivity waterPage = open(ProductDetailActivity.class, WATER);
        waterPage.findViewById(R.id.waterpiao).performClick();
        assertTrue(opened(waterPage, AddAddressActivity.class));
        MainActivity water = water();
        View ticket = water.findViewById(R.id.waterpiao);
        assertEquals(View.VISIBLE, ticket.getVisibility());
        ticket.performClick();
        waitUntil(() -> opened(water, AddAddressActivity.class));

        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // The address is added through the DAO, with the add screen as its context, and the wait
        // on isFinishing shows the DAO finished that screen after saving.
        new AddAddressDao(add).addAddress("a001", "1", "E", "5", "1", "101", "13500000000");
        waitUntil(add::isFinishing);
        ticket.performClick();
        // With an address in place, the same ticket view now claims the ticket: a toast appears,
        // the view is hidden, and the user's hasTicket becomes "1".
        waitUntil(() -> "成功领取水票".equals(ShadowToast.getTextOfLatestToast()) && ticket.getVisibility() == View.GONE);
        assertEquals("1", AppHolder.getInstance().getUser().getHasTicket());

        // a second claim is refused (this page still offers it)
        ProductTegongDetailActivity tegong = open(ProductTegongDetailActivity.class, WATER);
        tegong.findViewById(R.id.waterpiao).performClick();
        waitUntil(() -> "您已经领取过水票了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the screen with the productId extra, then waits until the title is non-empty, meaning
     * the product has loaded.
     */
    private static <T extends Activity> T open(Class<T> screen, String productId) {
        T page = Robolectric.buildActivity(screen, new Intent().putExtra("productId", productId)).setup().get();
        waitUntil(() -> !text(page, R.id.product_title).isEmpty());
        return page;
    }

    /**
     * tabId 3 opens the water tab, and the null check covers the time before the tab's content,
     * and with it the title view, has been inflated.
     */
    private static MainActivity water() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 3)).setup().get();
        waitUntil(() -> main.findViewById(R.id.product_title) != null && !text(main, R.id.product_title).isEmpty());
        return main;
    }

    /** Taps the spec row, then the spec at position. */
    private static void pickSpec(FragmentActivity page, int position) {
        page.findViewById(R.id.standardBtn).performClick();
        // Waits for the fragment tagged "dialog", then populates the list so getChildAt(position)
        // returns a row; position is passed both as the position and as the id.
        waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog");
        ListView list = (ListView) dialog.getView().findViewById(R.id.listview);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static boolean opened(Activity page, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // intent in line, and the method returns false when no intent is waiting.
        Intent next = shadowOf(page).getNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }
}
