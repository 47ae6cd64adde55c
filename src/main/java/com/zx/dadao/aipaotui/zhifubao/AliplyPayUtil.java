package com.zx.dadao.aipaotui.zhifubao;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Locale;

/**
 * Pays one order through Alipay. The payment runs off the main thread; the listener hears on the
 * main thread whether it was paid (resultStatus 9000).
 */
public class AliplyPayUtil {

    /** The merchant's partner id and seller account, and its signing key, are not part of this source: the order goes unsigned. */
    private static final String PARTNER = "";
    private static final String SELLER = "";

    private Activity mActivity;
    private PayStateListener mListener;

    public interface PayStateListener {
        void doAfterAliplyPay(boolean success);
    }

    public AliplyPayUtil(Activity activity, PayStateListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void pay(String tradeNo, String notifyUrl, String subject, String body, double amount) {
        final String orderInfo = "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + tradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + String.format(Locale.US, "%.2f", amount) + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(mActivity).pay(orderInfo);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.doAfterAliplyPay("9000".equals(resultStatus(result)));
                    }
                });
            }
        }).start();
    }

    /** The value of resultStatus={...} in the SDK's result string. */
    private static String resultStatus(String result) {
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={")) {
                return part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
        return null;
    }
}
