/*
 * Lets a user register with a phone number, an SMS code and a password. Tapping the get-code
 * button checks the number, asks the code DAO for a code, and starts a 60-second countdown. A
 * single-thread scheduler drives the countdown by posting ticks to a Handler, which updates the
 * button label and re-enables the button at zero. While the activity is started, an SMS receiver
 * fills the code field from incoming messages. Tapping register validates the fields in a fixed
 * order and passes them to the register DAO; on success for request code 1, the phone number and
 * password are saved to preferences and the screen closes.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.GetRandomCodeDao;
import com.zx.dadao.aipaotui.dao.RegisterDao;
import com.zx.dadao.aipaotui.receiver.SMSReceiver;
import com.zx.dadao.aipaotui.ui.UiUtil;
import com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RegisterActivity extends MyTooBarActivity implements View.OnClickListener {
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.et_code)
    EditText mEtCode;
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.et_rePassword)
    EditText mEtRePassword;
    @InjectView(R.id.register_btn)
    Button mRegisterBtn;
    @InjectView(R.id.getCodeBtn)
    Button mGetCodeBtn;
    @InjectView(R.id.xieyi_box)
    CheckBox mXieyiBox;
    @InjectView(R.id.xieyi_btn)
    LinearLayout mXieyiBtn;

    /**
     * Created afresh on each countdown start and shut down either when the countdown ends or in
     * onDestroy, so no tick outlives the screen.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Message codes for mHandler: start the countdown, show one more tick, and finish it.
     */
    private final int TIME_START = 0;
    private final int TIME_GOING = 1;
    private final int TIME_END = 2;

    /**
     * Countdown length in seconds. timeCount runs down from it and is reset to it when the
     * countdown ends.
     */
    private final int TIME_COUNT = 60;
    private int timeCount = TIME_COUNT;

    private GetRandomCodeDao codeDao;
    private RegisterDao dao;

    private SMSReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inject, which looks the views up in it. init must
        // come after inject because it attaches listeners to the injected fields.
        setContentView(R.layout.register_activity);
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver is created and registered on every start and unregistered in the matching
        // onStop, so registrations stay paired. Priority MAX_VALUE places it ahead of
        // lower-priority receivers of the ordered SMS broadcast.
        smsReceiver = new SMSReceiver();
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver.setOnReceivedMessageListener(new SMSReceiver.MessageListener() {
            @Override
            public void onReceived(String content) {
                // Whatever text the receiver passes on replaces the current contents of the code
                // field.
                mEtCode.setText(content);
            }
        });
        registerReceiver(smsReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsReceiver);
    }

    private void init() {
        codeDao = new GetRandomCodeDao(this);
        dao = new RegisterDao(this, getApplicationContext());
        mRegisterBtn.setOnClickListener(this);
        mGetCodeBtn.setOnClickListener(this);
        mXieyiBtn.setOnClickListener(this);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 1) {
            showProgress(false);
            Arad.preferences.putString("userName", mEtPhone.getText().toString());
            Arad.preferences.putString("password", mEtPassword.getText().toString());
            Arad.preferences.flush();
            MessageUtils.showLongToast(getApplicationContext(), "注册成功");
            finish();
        }
    }

    /**
     * The checks run in order and only the first failure is toasted, so the method returns true
     * only when every check passes. For example, with phone and code filled and password "abc12"
     * (5 characters), it stops at the length rule even if the repeated password differs. The phone
     * is checked here only for being non-empty, unlike on the get-code path.
     */
    private boolean checkInput(String username, String code, String password, String rePassword) {
        boolean result = false;
        if (TextUtils.isEmpty(username)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入密码");
        } else if (password.length() < 6) {
            MessageUtils.showLongToast(getApplicationContext(), "密码至少六位");
        } else if (!password.equals(rePassword)) {
            MessageUtils.showLongToast(getApplicationContext(), "两次输入密码不一致");
        } else if (!mXieyiBox.isChecked()) {
            MessageUtils.showLongToast(getApplicationContext(), "您还没有同意《爱跑腿服务协议》");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (v == mGetCodeBtn) {
            String userName = mEtPhone.getText().toString();
            // The number must pass UiUtil.isValidMobileNo before a code is requested. The button
            // is then disabled so a second countdown and scheduler cannot start while one is
            // running.
            if (UiUtil.isValidMobileNo(userName)) {
                codeDao.requestCode(userName, "1");
                mGetCodeBtn.setEnabled(false);
                mHandler.sendEmptyMessage(TIME_START);
            } else {
                MessageUtils.showLongToast(getApplicationContext(), "请输入正确的手机号");
            }
        }
        if (v == mRegisterBtn) {
            String username = mEtPhone.getText().toString();
            String password = mEtPassword.getText().toString();
            String rePassword = mEtRePassword.getText().toString();
            String code = mEtCode.getText().toString();
            // Nothing is sent unless checkInput passes. The progress shown here is hidden again in
            // onRequestSuccess.
            if (checkInput(username, code, password, rePassword)) {
                showProgressWithText(true, "正在提交");
                dao.register(username, password, code);
            }
        }
        if (v == mXieyiBtn) {
            // Opens the agreement page in the web-view activity, passing its address and title as
            // extras.
            Intent intent = new Intent(this, ProgressWebViewActivity.class);
            intent.putExtra("url", "http://apps.example:8080/mobile.do?act=about&state=0");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
            AnimUtil.intentSlidIn(RegisterActivity.this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scheduler if a countdown is still running, so TimeTask no longer posts to
        // mHandler after the activity is gone.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
    }

    // Drives the resend countdown shown on the get-code button
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // TIME_START schedules TimeTask to run first after one second and then every second,
            // and shows the full count at once. The label starts at 60, and later ticks show 59
            // down to 1.
            if (msg.what == TIME_START) {
                scheduledExecutorService = Executors
                        .newSingleThreadScheduledExecutor();
                scheduledExecutorService.scheduleAtFixedRate(new TimeTask(), 1,
                        1, TimeUnit.SECONDS);
                mGetCodeBtn.setText(timeCount + "秒后重新获取");
            }
            if (msg.what == TIME_GOING) {
                mGetCodeBtn.setText(timeCount + "秒后重新获取");
            }
            // Restores the label, re-enables the button, and resets timeCount to 60 so the next
            // countdown starts full. It then shuts the scheduler down.
            if (msg.what == TIME_END) {
                mGetCodeBtn.setText(getResources().getString(R.string.get_code));
                mGetCodeBtn.setEnabled(true);
                timeCount = TIME_COUNT;
                if (scheduledExecutorService != null
                        && !scheduledExecutorService.isShutdown()) {
                    scheduledExecutorService.shutdown();
                }
            }
        }
    };

    /**
     * Runs on the scheduler thread, so it only changes the counter and posts messages; mHandler
     * updates the label. Each run decrements timeCount. Starting from 60, the sixtieth run brings
     * it to 0 and sends TIME_END, and every earlier run sends TIME_GOING.
     */
    private class TimeTask implements Runnable {

        @Override
        public void run() {
            timeCount--;
            if (timeCount > 0) {
                mHandler.sendEmptyMessage(TIME_GOING);
            } else {
                mHandler.sendEmptyMessage(TIME_END);
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "注册";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.toolbar_home);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHomePage();
            }
        });
        return true;
    }
}
