/*
 * Static helpers used by the screens: a phone-number format check, a login test based on the user
 * cached in AppHolder, an optional redirect to LoginActivity, and setting the YunBa push alias
 * from the login state. The class keeps no state of its own. Every login answer is read from
 * AppHolder at call time.
 */
package com.zx.dadao.aipaotui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.ui.my.LoginActivity;

import io.yunba.android.manager.YunBaManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class UiUtil {
    /**
     * 验证手机号
     *
     * @param mobileNo
     * @return
     */
    public static boolean isValidMobileNo(String mobileNo) {
        boolean isValidMobileNo = false;
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. For
        // example, "13800000000" matches, while "12800000000" fails on its second digit. A null
        // input returns false without matching.
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
        if (mobileNo != null) {
            Matcher m = p.matcher(mobileNo);
            isValidMobileNo = m.matches();
        }
        return isValidMobileNo;
    }

    /**
     * 判断是否登陆
     *
     * @param activity
     * @return
     */
    public static boolean checkLogin(Context activity) {
        // The user counts as logged in only when the user exists and has a non-null, non-empty id.
        if (AppHolder.getInstance().getUser() != null && AppHolder.getInstance().getUser().getId() != null && !AppHolder.getInstance().getUser().getId().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否登陆,如果未登录则跳转登陆界面
     *
     * @param activity
     * @return
     */
    public static boolean checkLogin(Activity activity, boolean isIntentToLogin) {
        // Uses the same test as the one-argument form. On failure with isIntentToLogin set, it
        // starts LoginActivity but still returns false, so callers must stop their own action.
        if (AppHolder.getInstance().getUser() != null && AppHolder.getInstance().getUser().getId() != null && !AppHolder.getInstance().getUser().getId().equals("")) {
            return true;
        } else {
            if (isIntentToLogin) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                AnimUtil.intentSlidIn(activity);
            }
            return false;
        }
    }

    /**
     * 云吧设置别名
     *
     * @param context
     */
    public static void setYunBaState(Context context) {

        // A logged-in user's id becomes the alias; otherwise the fixed alias "no" is set.
        if (checkLogin(context)) {
            setAlias(context, AppHolder.getInstance().getUser().getId());
        } else {
            setAlias(context, "no");
        }
    }

    /**
     * 云吧设置别名
     *
     * @param context
     * @param alias
     */
    private static void setAlias(Context context, String alias) {
        Log.d("yunba", "set alias begin");
        // The outcome arrives later through the listener, so "set alias end" only marks that the
        // request was sent. Success and failure are only logged, and nothing is retried.
        YunBaManager.setAlias(context, alias, new IMqttActionListener() {

            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                Log.d("yunba", "set alias success");
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                Log.d("yunba", "set alias failure");
            }
        });
        Log.d("yunba", "set alias end");
    }
}
