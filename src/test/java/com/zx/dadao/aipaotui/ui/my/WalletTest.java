/*
 * Checks the wallet screen and recharging. The wallet test compares the shown balance with the
 * current user and sorts each record row into a recharge or a payment by its type text. It then
 * follows clicks: a recharge row opens nothing, and a payment row opens its order detail. The
 * recharge tests check when the button is enabled and how the amount is validated. They also check
 * that an unpaid Alipay answer credits nothing, while a successful answer, set through
 * PayTask.answer for one click, raises the balance seen after a fresh login.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet (balance, records, links) and recharge. */
public class WalletTest extends AppTest {

    @Test
    public void walletShowsBalanceAndRecordsAndLinks() {
        logout();
        login("13800000001", "123456");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The balance is shown as plain double text, e.g. 25.0 as "25.0", with no currency sign.
        assertEquals(String.valueOf(AppHolder.getInstance().getUser().getElectronicMoney()), text(wallet.findViewById(R.id.leftMoney)));
        ListView list = wallet.findViewById(R.id.listView);
        // Records arrive asynchronously; after that, populateItems lays out the rows so that
        // getChildAt works.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        // -1 means not found. The user signed in above must have at least one row of each kind,
        // since both indexes are clicked below.
        int paid = -1, recharge = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            String money = text(list.getChildAt(i).findViewById(R.id.money));
            // Rows typed 账户充值 are recharges and must start with "￥+"; any other row counts as a
            // payment, which shows "￥" and no plus.
            if ("账户充值".equals(text(list.getChildAt(i).findViewById(R.id.type)))) {
                recharge = i;
                assertTrue(money, money.startsWith("￥+"));
            } else {
                paid = i;
                assertTrue(money, money.startsWith("￥") && !money.contains("+"));
            }
        }
        // a recharge record links to nothing
        list.performItemClick(list.getChildAt(recharge), recharge, 0);
        assertNull(shadowOf(wallet).getNextStartedActivity());
        // an order record opens its order, found by the number the wallet sends
        list.performItemClick(list.getChildAt(paid), paid, 0);
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        // The wallet tags the intent with its own name and passes the whole Order; the order's id
        // is the number the detail page must show.
        assertEquals("MyWalletActivity", intent.getStringExtra("from"));
        String number = ((Order) intent.getSerializableExtra("order")).getId();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The header view may not exist until the order has loaded, so the wait is for the view
        // rather than for its text.
        waitUntil(() -> detail.findViewById(R.id.header_orderNum) != null);
        assertEquals("订单编号：" + number, text(detail.findViewById(R.id.header_orderNum)));

        wallet.findViewById(R.id.chongZhiBtn).performClick();
        assertEquals(ChongZhiActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeButtonNeedsAnAmount() {
        logout();
        login("13800000002", "123456");
        ChongZhiActivity screen = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        EditText money = screen.findViewById(R.id.et_money);
        // The button follows each edit: it is disabled while the field is empty and enabled once
        // any text is typed.
        assertFalse(screen.findViewById(R.id.chongZhiBtn).isEnabled());
        money.setText("10");
        assertTrue(screen.findViewById(R.id.chongZhiBtn).isEnabled());
        money.setText("");
        assertFalse(screen.findViewById(R.id.chongZhiBtn).isEnabled());
        // "." is not empty, so the button is enabled, but it is not a valid amount; with Alipay
        // chosen, the tap gives the amount error.
        money.setText(".");
        screen.findViewById(R.id.zfbLayout).performClick();
        clickAndToast(screen, R.id.chongZhiBtn, "请输入正确的金额");
    }

    @Test
    public void rechargeByAlipay() {
        String phone = registerNewUser();
        ChongZhiActivity screen = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        // A new user starts with a zero balance, shown with the double text 0.0.
        assertEquals("当前余额：￥0.0", text(screen.findViewById(R.id.leftMoney)));
        ((EditText) screen.findViewById(R.id.et_money)).setText("25");
        screen.findViewById(R.id.weixinLayout).performClick();
        screen.findViewById(R.id.chongZhiBtn).performClick();
        // WeChat pay is refused at once with a toast, so no wait is needed.
        assertEquals("该支付方式暂未开放", ShadowToast.getTextOfLatestToast());

        // the stand-in answers unpaid: nothing is credited
        screen.findViewById(R.id.zfbLayout).performClick();
        screen.findViewById(R.id.chongZhiBtn).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Logging out and in again loads the user afresh before its balance is checked.
        logout();
        login(phone, "123456");
        assertEquals(0.0, AppHolder.getInstance().getUser().getElectronicMoney(), 0);

        ChongZhiActivity paid = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        ((EditText) paid.findViewById(R.id.et_money)).setText("25");
        paid.findViewById(R.id.zfbLayout).performClick();
        // The default answer is saved and put back in finally, because the field is static and
        // would otherwise carry the paid answer into later tests.
        String unpaid = PayTask.answer;
        // resultStatus 9000 is Alipay's code for a successful payment.
        PayTask.answer = "resultStatus={9000};memo={};result={}";
        try {
            paid.findViewById(R.id.chongZhiBtn).performClick();
            waitUntil(paid::isFinishing);
        } finally {
            PayTask.answer = unpaid;
        }
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        ChongZhiActivity again = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        // A fresh screen must show the new balance, 0.0 + 25 = 25.0.
        assertEquals("当前余额：￥25.0", text(again.findViewById(R.id.leftMoney)));
        logout();
        login(phone, "123456");
        assertEquals(25.0, AppHolder.getInstance().getUser().getElectronicMoney(), 0);
    }
}
