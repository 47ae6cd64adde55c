/*
 * Covers the settings screen and MainActivity's My tab. The first test sends feedback, after
 * checking that empty text is refused, then opens the help, agreement and about pages and logs
 * out. The second checks that each My-tab entry leads to login while signed out and to its own
 * screen once signed in, and also checks the profile figures and the dial intent. The third adds a
 * product to a new user's cart and watches the cart badge appear, then hide once the item is
 * deleted. Navigation is read from the shadow's next started activity, and a page is built from
 * that intent where its contents matter.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.entity.User;
import com.zx.dadao.aipaotui.ui.HomeActivity;
import com.zx.dadao.aipaotui.ui.MainActivity;
import com.zx.dadao.aipaotui.ui.UiUtil;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;
import com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** Settings, feedback and log out, and the My page (MyFragment, MainActivity tab 4). */
public class SettingsAndMyTest extends AppTest {

    @Test
    public void settingsSendFeedbackOpenPagesAndLogOut() {
        enterArea();
        // Logging out first means the login below starts from a signed-out state, whatever the app
        // held before.
        logout();
        login("13800000001", "123456");
        SettingActivity settings = buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.suggestion).performClick();
        // The feedback screen is built from the intent the settings row started.
        SuggestionActivity suggestion = buildActivity(SuggestionActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // An empty submission is refused at once with a toast, so a plain assert is enough; the
        // real submission below needs waitUntil.
        suggestion.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) suggestion.findViewById(R.id.et_content)).setText("希望增加夜间配送");
        suggestion.findViewById(R.id.submit_btn).performClick();
        // The screen finishing is the sign that the submission went through, and the success toast
        // is read only after that.
        waitUntil(suggestion::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Help and agreement open the same web page activity, so only the toolbar title tells them
        // apart.
        opensPage(settings, R.id.help, ProgressWebViewActivity.class, "帮助");
        opensPage(settings, R.id.agreement, ProgressWebViewActivity.class, "用户协议");
        opensPage(settings, R.id.aboutUs, AboutUsActivity.class, "关于我们");

        // Logging out must clear the login check and start HomeActivity. A HomeActivity built from
        // that intent must show the login label.
        settings.findViewById(R.id.exitLogin).performClick();
        assertFalse(UiUtil.checkLogin(settings));
        HomeActivity home = buildActivity(HomeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("登录", ((TextView) home.findViewById(R.id.home_denglu_text)).getText().toString());
    }

    @Test
    public void myPageShowsUserAndOpensItsScreens() {
        enterArea();
        logout();
        // buttons and screens are parallel arrays of 11 each: buttons[i] must open screens[i] once
        // signed in, so the two must keep the same order.
        int[] buttons = {R.id.cartBtn, R.id.chongZhiBtn, R.id.tuiKuanBtn, R.id.walletBtn, R.id.favorBtn, R.id.addressBtn,
                R.id.account_order_btn, R.id.online_order_btn, R.id.huodao_order_btn, R.id.tuikuan_order_btn, R.id.infoLayout};
        Class<?>[] screens = {CartActivity.class, ChongZhiActivity.class, TuiKuanActivity.class, MyWalletActivity.class,
                MyFavorActivity.class, AddressActivity.class, OrderAccountActivity.class, OrderOnlineActivity.class,
                OrderHuodaoActivity.class, OrderTuikuanActivity.class, MyInfoActivity.class};
        // tabId 4 starts MainActivity on the My tab, so the tab's views are found through the
        // activity.
        ActivityController<MainActivity> controller = buildActivity(MainActivity.class,
                new Intent().putExtra("tabId", 4)).setup();
        MainActivity main = controller.get();
        // The signed-out nickname has two leading spaces, and the comparison is exact.
        assertEquals("  未登录", text(main, R.id.nickname));
        // While signed out, each of these entries must lead to the login screen instead of its own
        // page.
        for (int button : buttons) {
            assertEquals(LoginActivity.class.getName(), opened(main, button));
        }
        // Settings opens even when signed out.
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.settingBtn));

        login("13800000001", "123456");
        // Pause and resume make the tab redraw for the new login; waitUntil allows for the profile
        // to arrive late.
        controller.pause().resume();
        waitUntil(() -> text(main, R.id.nickname).equals("昵称：张三"));
        // The expected figures come from the app's current user, so only the nickname and phone
        // number are fixed in the test.
        User user = AppHolder.getInstance().getUser();
        assertEquals("13800000001", text(main, R.id.phonenum));
        assertEquals("积分：" + user.getScore(), text(main, R.id.score));
        // The money text is "￥" plus Java's default double text, e.g. 12.5 is shown as "￥12.5".
        assertEquals("￥" + user.getElectronicMoney(), text(main, R.id.qianbaoNum));
        assertEquals(user.getFavoritesCount() + "", text(main, R.id.favorNum));
        assertEquals(user.getCartCount() + "", text(main, R.id.text_cart_num));
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), opened(main, buttons[i]));
        }

        // The service button must start a dial intent for the service number held in the app's
        // init info.
        main.findViewById(R.id.kefu_btn).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + AppHolder.getInstance().getInitInfo().getServiceTel(), dial.getDataString());
    }

    @Test
    public void cartBadgeShowsTheCountAndGoesWhenTheCartIsEmptied() {
        enterArea();
        // A freshly registered user has an empty cart, so the badge must read exactly 1 after one
        // add.
        registerNewUser();
        ActivityController<MainActivity> controller = buildActivity(MainActivity.class,
                new Intent().putExtra("tabId", 4)).setup();
        // The badge view is found once; later resumes must update this same view.
        View badge = controller.get().findViewById(R.id.text_cart_num);
        ProductDetailActivity page = buildActivity(ProductDetailActivity.class, new Intent().putExtra("productId", "p0003")).setup().get();
        // Waiting for the title makes sure the product has loaded before the add-to-cart tap.
        waitUntil(() -> text(page, R.id.product_title).length() > 0);
        page.findViewById(R.id.addCartBtn).performClick();
        waitUntil(() -> "已加入购物车".equals(toast()));
        controller.pause().resume();
        // Visibility and text are checked together, so a badge that is visible but still shows old
        // text does not pass.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && "1".equals(text(badge)));

        CartActivity cart = buildActivity(CartActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.expandableListView);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        shadowOf(list).populateItems();
        // Child 1 is the cart's only item below its group row, so deleting it must leave no
        // groups.
        list.getChildAt(1).findViewById(R.id.delBtn).performClick();
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 0);
        controller.pause().resume();
        // An empty cart must hide the badge with GONE, not INVISIBLE.
        waitUntil(() -> badge.getVisibility() == View.GONE);
    }

    /**
     * Clicks a view and returns the class name of the activity it started; if nothing was started,
     * it throws instead.
     */
    private static String opened(MainActivity main, int button) {
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Checks that a row opens the given page, then builds that page from the intent and compares
     * its toolbar title; getmTitle needs the page to be a MyTooBarActivity.
     */
    private static void opensPage(SettingActivity settings, int row, Class<? extends MyTooBarActivity> page, String title) {
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        MyTooBarActivity shown = buildActivity(page, intent).setup().get();
        assertEquals(title, shown.getmTitle().getText().toString());
    }
}
