/*
 * Robolectric tests of the checkout screen reached from a product page: its field checks, the
 * invoice and appointment choices, and payment on delivery, from the balance, and through the
 * PayTask pay call. checkout builds the product page, waits for its title, raises the count, drops
 * any Intents started earlier, and builds ProductBuyActivity from the Intent the settle button
 * starts. Screens that return a result are built from the recorded request, and their result is
 * handed back with receiveResult, as fillBill does for the invoice. Each refused submit is checked
 * by the latest toast, so the submits follow the order in which the form rejects its fields.
 */
package com.zx.dadao.aipaotui.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.AddAddressDao;
import com.zx.dadao.aipaotui.dao.ProductBuyDao;
import com.zx.dadao.aipaotui.entity.Address;
import com.zx.dadao.aipaotui.ui.my.AddAddressActivity;
import com.zx.dadao.aipaotui.ui.my.AddressChooseActivity;
import com.zx.dadao.aipaotui.ui.my.OrderDetailActivity;
import com.zx.dadao.aipaotui.ui.my.OrderOnlineActivity;
import com.zx.dadao.aipaotui.ui.product.FaPiaoActivity;
import com.zx.dadao.aipaotui.ui.product.ProductBuyActivity;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout (ProductBuyActivity): the form, its checks, the three payments. */
public class CheckoutTest extends AppTest {

    @Test
    public void formChecksThenPayOnDelivery() {
        enterArea();
        login("13800000001", "123456");
        ProductBuyActivity buy = checkout("p0001", 2);
        assertEquals("阳光花园社区中区A区3号楼2单元501室", text(buy, R.id.address));
        assertEquals("13800000001", text(buy, R.id.contactPhone));
        assertEquals("奥利奥夹心饼干", text(buy, R.id.name));
        assertEquals("共2件", text(buy, R.id.num));
        // This is the total for two items before any invoice postage; the invoice later raises it
        // by 10.
        assertEquals("￥7.0", text(buy, R.id.textTotalPrice));

        // opened without an address: another receiver, then back, leaves the address empty
        Intent noAddress = new Intent(buy.getIntent());
        // Copying the Intent keeps every other extra of the open checkout, so the missing address
        // is the only difference.
        noAddress.removeExtra("address");
        ProductBuyActivity bare = Robolectric.buildActivity(ProductBuyActivity.class, noAddress).setup().get();
        bare.findViewById(R.id.peplenameshow).performClick();
        bare.findViewById(R.id.peplenameshow).performClick();
        assertEquals("", text(bare, R.id.address));
        assertEquals("13800000001", text(bare, R.id.contactPhone));

        // No payment method is chosen yet, so submit stops at the payment check.
        submit(buy, "请选择支付方式");
        buy.findViewById(R.id.huodaoLayout).performClick();
        // another receiver: address and phone cleared, name asked
        buy.findViewById(R.id.peplenameshow).performClick();
        // The receiver-name row becomes visible only for another receiver.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.peoplenamely).getVisibility());
        submit(buy, "请输入收货人的电话");
        ((EditText) buy.findViewById(R.id.contactPhone)).setText("13812345678");
        submit(buy, "请添加发货地址");

        // The address chooser is started for a result, so the test builds it from the recorded
        // request and feeds its result back.
        buy.findViewById(R.id.addressBtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(buy).getNextStartedActivityForResult();
        AddressChooseActivity choose = Robolectric.buildActivity(AddressChooseActivity.class, request.intent).setup().get();
        ListView list = (ListView) choose.findViewById(R.id.listView);
        // Waits for at least two addresses, since the second one is picked.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, 1);
        // receiveResult matches the request Intent and delivers the chooser's result code and data
        // to the checkout.
        shadowOf(buy).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("幸福家园社区南区B区12号楼1单元302室", text(buy, R.id.address));
        submit(buy, "请输入收货人姓名");
        ((EditText) buy.findViewById(R.id.peoplename)).setText("赵六");

        buy.findViewById(R.id.faPiaoBtn).performClick();
        request = shadowOf(buy).getNextStartedActivityForResult();
        FaPiaoActivity faPiao = Robolectric.buildActivity(FaPiaoActivity.class, request.intent).setup().get();
        // switched off, the empty fields are not asked for and no invoice comes back
        faPiao.findViewById(R.id.fapiaoSwitch).performClick();
        faPiao.findViewById(R.id.ok_btn).performClick();
        assertTrue(faPiao.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(faPiao).getResultCode());
        // A fresh invoice screen from the same request starts switched on, so confirming with
        // empty fields asks for the title.
        faPiao = Robolectric.buildActivity(FaPiaoActivity.class, request.intent).setup().get();
        faPiao.findViewById(R.id.ok_btn).performClick();
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        fillBill(buy, request, faPiao);
        // The invoice adds 10 of postage, raising the total from 7.0 to 17.0.
        assertEquals("已选择发票（寄送费10元）", text(buy, R.id.faPiaoText));
        assertEquals("￥17.0", text(buy, R.id.textTotalPrice));

        // appointment: a month away is refused, an hour after start is taken
        buy.findViewById(R.id.yuyueTimeCheck).performClick();
        View pop = popup().getContentView();
        Calendar time = Calendar.getInstance();
        // Moves the month one forward, or one back in December so the drag stays inside the month
        // picker's range; either way the time is far beyond 72 hours.
        int month = time.get(Calendar.MONTH) < 11 ? 1 : -1;
        drag(pop.findViewById(R.id.MM_pv), month);
        pop.findViewById(R.id.superman_ok_btn).performClick();
        assertEquals("预约时间只能选72小时以内", ShadowToast.getTextOfLatestToast());
        // Dragging back restores the current month, and one hour step later puts the time inside
        // the allowed window.
        drag(pop.findViewById(R.id.MM_pv), -month);
        drag(pop.findViewById(R.id.HH_pv), 1);
        // The expected text is built from the picker's labels in year-month-day hour:minute form,
        // with the year taken from the current clock.
        String chosen = time.get(Calendar.YEAR) + "-" + ((TextView) pop.findViewById(R.id.a)).getText() + "-"
                + ((TextView) pop.findViewById(R.id.b)).getText() + " " + ((TextView) pop.findViewById(R.id.c)).getText()
                + ":" + ((TextView) pop.findViewById(R.id.d)).getText();
        pop.findViewById(R.id.superman_ok_btn).performClick();
        // A valid time closes the picker popup.
        assertNull(popup());
        assertEquals(chosen, text(buy, R.id.yueyuetime));
        // another screen over the form and back: the time stays chosen
        ReflectionHelpers.callInstanceMethod(buy, "onStop");
        ReflectionHelpers.callInstanceMethod(buy, "onRestart");

        // Payment on delivery asks for no password, so the order is submitted straight away.
        buy.findViewById(R.id.submit_btn).performClick();
        OrderDetailActivity detail = placed(buy);
        assertEquals("待送货", header(detail, R.id.header_state));
        assertEquals("赵六", header(detail, R.id.header_person));
        assertEquals("联系电话：13812345678", header(detail, R.id.header_phone));
        // The detail page shows the chosen time with seconds appended as :00.
        assertEquals("预约时间：" + chosen + ":00", header(detail, R.id.header_yuuetime));
    }

    @Test
    public void balanceWithPayPassword() {
        // A new user has no pay password and no money, so both the password setup and the balance
        // check are reached.
        newUserWithAddress();
        ProductBuyActivity buy = checkout("p0002", 1);
        buy.findViewById(R.id.leftMoneyLayout).performClick();
        buy.findViewById(R.id.submit_btn).performClick();
        // Choosing the balance with no pay password set opens a dialog to set one.
        Dialog set = ShadowDialog.getLatestDialog();
        // The same dialog is reused for each attempt, since it stays open after a rejected entry.
        setPassword(set, "", "", "请输入支付密码");
        setPassword(set, "12345", "12345", "支付密码至少6位");
        setPassword(set, "123456", "123457", "两次输入密码不一致");
        setPassword(set, "123456", "123456", null);
        waitUntil(() -> "支付密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", AppHolder.getInstance().getUser().getPayPassword());

        // The wrong password is refused on the device before anything is sent.
        payPassword(buy, "000000");
        assertEquals("支付密码不正确", ShadowToast.getTextOfLatestToast());
        // the server checks it too: a balance order sent with a wrong pay password is refused
        ShadowToast.reset();
        // The saved address id is read from the private field so that a request can be built by
        // hand that skips the device-side check.
        Address address = ReflectionHelpers.getField(buy, "orderAddress");
        new ProductBuyDao(buy).submitOrderByProductDetail("0", "", "0", null, null, "p0002", 1, address.getId(),
                "13800000000", "MONEY", "000000");
        waitUntil(() -> "支付密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        payPassword(buy, "123456");
        // The right password passes both checks, and the order then fails on the empty balance.
        waitUntil(() -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // with money and a pay password: placed and charged
        logout();
        login("13800000001", "123456");
        double before = AppHolder.getInstance().getUser().getElectronicMoney();
        buy = checkout("p0002", 1);
        buy.findViewById(R.id.leftMoneyLayout).performClick();
        // This user already has a pay password, so submit asks for it directly.
        payPassword(buy, "654321");
        assertEquals("待送货", header(placed(buy), R.id.header_state));
        logout();
        login("13800000001", "123456");
        // One p0002 costs 4.2, which is taken off the balance; the 0.001 delta absorbs
        // floating-point error.
        assertEquals(before - 4.2, AppHolder.getInstance().getUser().getElectronicMoney(), 0.001);
    }

    @Test
    public void alipayIsAskedForTheInvoicePostageToo() {
        newUserWithAddress();
        ProductBuyActivity buy = checkout("p0003", 1);
        buy.findViewById(R.id.faPiaoBtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(buy).getNextStartedActivityForResult();
        fillBill(buy, request, Robolectric.buildActivity(FaPiaoActivity.class, request.intent).setup().get());
        // The 10 of invoice postage brings the total to 14.9.
        assertEquals("￥14.9", text(buy, R.id.textTotalPrice));
        buy.findViewById(R.id.zfbLayout).performClick();
        buy.findViewById(R.id.submit_btn).performClick();
        // The checkout finishes once the pay call returns.
        waitUntil(buy::isFinishing);
        // lastOrderInfo holds the order string sent to the pay call; its total includes the
        // postage and is written with two decimals.
        assertTrue(PayTask.lastOrderInfo.contains("total_fee=\"14.90\""));
    }

    @Test
    public void alipayUnpaidThenPaid() {
        newUserWithAddress();
        // PayTask.answer is static, so its starting value is saved and restored in finally for the
        // tests that follow.
        String unpaid = PayTask.answer;
        try {
            // The first order gets the starting answer and stays unpaid; the second gets result
            // status 9000 and is later listed as awaiting delivery.
            for (String answer : new String[] {unpaid, "resultStatus={9000};memo={};result={}"}) {
                PayTask.answer = answer;
                ProductBuyActivity buy = checkout("p0003", 1);
                buy.findViewById(R.id.zfbLayout).performClick();
                buy.findViewById(R.id.submit_btn).performClick();
                waitUntil(buy::isFinishing);
            }
        } finally {
            PayTask.answer = unpaid;
        }
        OrderOnlineActivity orders = Robolectric.buildActivity(OrderOnlineActivity.class).setup().get();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        // The list is read from the view of the order pager's first fragment.
        ListView list = ((PullToRefreshListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.pull_to_refresh_listView)).getRefreshableView();
        // The second, paid order heads the list above the first, unpaid one; each state is
        // followed by a separator.
        waitUntil(() -> states(list).equals("待送货|待付款|"));
    }

    /** Buys count of the product from its page. */
    private static ProductBuyActivity checkout(String productId, int count) {
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        waitUntil(() -> !text(page, R.id.product_title).isEmpty());
        // The count starts at one, so count - 1 presses of the add button reach it.
        for (int i = 1; i < count; i++) {
            page.findViewById(R.id.num_add_btn).performClick();
        }
        while (shadowOf(page).getNextStartedActivity() != null) ; // drop screens started earlier
        page.findViewById(R.id.jieSuanBtn).performClick();
        // The settle button may start the checkout asynchronously, so peek waits without consuming
        // the Intent that is built below.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ProductBuyActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    /** Fills every invoice field, confirms, and hands the invoice back to the checkout. */
    private static void fillBill(ProductBuyActivity buy, ShadowActivity.IntentForResult request, FaPiaoActivity faPiao) {
        // All eight invoice fields are filled, since the form refuses an empty title and checks
        // the others too.
        for (int field : new int[] {R.id.billHeader, R.id.billDetail, R.id.billProvince, R.id.billCity,
                R.id.billArea, R.id.billAddress, R.id.billContactPerson, R.id.billContactPhone}) {
            ((EditText) faPiao.findViewById(field)).setText("北京");
        }
        faPiao.findViewById(R.id.ok_btn).performClick();
        shadowOf(buy).receiveResult(request.intent, shadowOf(faPiao).getResultCode(), shadowOf(faPiao).getResultIntent());
    }

    private static void submit(Activity buy, String toast) {
        buy.findViewById(R.id.submit_btn).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void setPassword(Dialog set, String password, String again, String toast) {
        ((EditText) set.findViewById(R.id.payPassword)).setText(password);
        ((EditText) set.findViewById(R.id.oldPayPassword)).setText(again);
        set.findViewById(R.id.ok_btn).performClick();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private static void payPassword(Activity buy, String password) {
        buy.findViewById(R.id.submit_btn).performClick();
        // The pay-password dialog is the latest dialog shown after submit.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.payPassword)).setText(password);
        input.findViewById(R.id.ok_btn).performClick();
    }

    private static OrderDetailActivity placed(ProductBuyActivity buy) {
        // The success toast marks the placed order; the detail screen it started is then built and
        // waited on until its list has an adapter.
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        waitUntil(() -> ((ListView) page.findViewById(R.id.expandableListView)).getAdapter() != null);
        return page;
    }

    private static String states(ListView list) {
        shadowOf(list).populateItems();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView state = (TextView) list.getChildAt(i).findViewById(R.id.order_state);
            // Rows without a state view add nothing, so two orders read as "a|b|".
            sb.append(state == null ? "" : state.getText() + "|");
        }
        return sb.toString();
    }

    /** Drags a picker by rows (positive: later values). */
    private static void drag(View picker, int rows) {
        // One row is taken as a third of the picker's height, with at least one pixel so that a
        // picker without layout still moves.
        float row = Math.max(1, picker.getHeight() / 3f);
        long t = SystemClock.uptimeMillis();
        // Dragging up, toward smaller y, moves to later values: positive rows lower y by one row
        // per step from y=500, so rows=1 on a 90-pixel picker ends at y=470.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        for (int i = 1; i <= Math.abs(rows); i++) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 - Math.signum(rows) * row * i, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 - Math.signum(rows) * row * Math.abs(rows), 0));
    }

    /** A new user (no pay password, no money) with an address. */
    private static void newUserWithAddress() {
        enterArea();
        String phone = registerNewUser();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // The address is added through its data access with the new user's phone, and the wait
        // ends when the screen finishes.
        new AddAddressDao(add).addAddress("a001", "0", "D", "1", "1", "101", phone);
        waitUntil(add::isFinishing);
    }
}
