// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. There is no billing here: pay answers
// "unpaid" (resultStatus 6001, cancelled by the user) in the SDK's result-string form.
// Only test code may change the static field answer (e.g. to a resultStatus={9000} answer, to
// simulate a paid order); the app never touches it. lastOrderInfo keeps the last order asked to be
// paid, as Alipay receives it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static String answer = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    public static String lastOrderInfo;

    public String pay(String orderInfo) {
        lastOrderInfo = orderInfo;
        return answer;
    }
}
