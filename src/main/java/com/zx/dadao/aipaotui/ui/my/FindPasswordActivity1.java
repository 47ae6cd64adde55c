/*
 * Drives the first step of password recovery: the user enters a phone number, asks for a
 * verification code, then moves on with phone and code. Asking for a code disables the code button
 * and starts a 60-second countdown, in which a single-thread scheduler decrements timeCount once
 * per second and posts messages to mHandler, which updates the button text on the main thread.
 * When the count reaches zero the handler restores the button, resets the count and stops the
 * scheduler. onDestroy stops it as well if the screen closes during a count.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.GetRandomCodeDao;
import com.zx.dadao.aipaotui.ui.UiUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 找回密码-->输入手机号页面
 */
public class FindPasswordActivity1 extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.et_code)
    EditText mEtCode;
    @InjectView(R.id.code_btn)
    Button mCodeBtn;
    @InjectView(R.id.next_btn)
    Button mNextBtn;

    private GetRandomCodeDao codeDao;

    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Message codes shared by TimeTask and mHandler; TIME_COUNT is the countdown length in
     * seconds.
     */
    private final int TIME_START = 0;
    private final int TIME_GOING = 1;
    private final int TIME_END = 2;
    private final int TIME_COUNT = 60;
    private int timeCount = TIME_COUNT;

    /**
     * Runs once per second on the scheduler thread and only changes the counter, leaving display
     * work to mHandler. Starting from 60, the run that brings the count to 0 sends TIME_END, so
     * the button shows 60 down to 1.
     */
    private class TimeTask implements Runnable{

        @Override
        public void run() {
            timeCount--;
            if(timeCount > 0){
                mHandler.sendEmptyMessage(TIME_GOING);
            }else{
                mHandler.sendEmptyMessage(TIME_END);
            }
        }
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == TIME_START){
                // A new scheduler is created for each countdown because the previous one was shut
                // down at TIME_END; the first tick comes one second after the initial text is set.
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                scheduledExecutorService.scheduleAtFixedRate(new TimeTask(), 1, 1, TimeUnit.SECONDS);
                mCodeBtn.setText(timeCount+"秒后重新获取");
            }
            if(msg.what == TIME_GOING){
                mCodeBtn.setText(timeCount+"秒后重新获取");
            }
            if(msg.what == TIME_END){
                mCodeBtn.setText(getResources().getString(R.string.get_code));
                mCodeBtn.setEnabled(true);
                // Resetting here lets the next request count down from 60 again.
                timeCount = TIME_COUNT;
                if(scheduledExecutorService != null && !scheduledExecutorService.isShutdown()){
                    scheduledExecutorService.shutdown();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findpassword_1_activity);
        ButterKnife.inject(this);
        init();
    }

    private void init(){
        codeDao = new GetRandomCodeDao(this);

        mNextBtn.setOnClickListener(this);
        mCodeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mCodeBtn){
            String phoneNo = mEtPhone.getText().toString();
            if(UiUtil.isValidMobileNo(phoneNo)){
                // Only a number accepted by UiUtil.isValidMobileNo is sent. The button then stays
                // disabled until TIME_END, so it cannot be pressed during the countdown.
                codeDao.requestCode(phoneNo, "2");
                mCodeBtn.setEnabled(false);
                mHandler.sendEmptyMessage(TIME_START);
            }else {
                MessageUtils.showLongToast(getApplicationContext(),"请输入正确的手机号");
            }
        }
        if(v == mNextBtn){
            String phoneNo = mEtPhone.getText().toString();
            String code = mEtCode.getText().toString();
            // The next step receives the phone and code as extras; finishing here removes this
            // screen from the back stack.
            if(checkInput(phoneNo, code)){
                Intent intent = new Intent(this, FindPasswordActivity2.class);
                intent.putExtra("phone", phoneNo);
                intent.putExtra("code", code);
                startActivity(intent);
                AnimUtil.intentSlidIn(this);
                finish();
            }
        }
    }

    /**
     * Checks only for empty fields, phone first, and shows one toast for the first failure; the
     * phone format is not checked here.
     */
    private boolean checkInput(String phoneNo, String code){
        boolean success = false;
        if(TextUtils.isEmpty(phoneNo)){
            MessageUtils.showLongToast(getApplicationContext(),"请输入正确的手机号码");
        }else if (TextUtils.isEmpty(code)){
            MessageUtils.showLongToast(getApplicationContext(), "请输入验证码");
        }else {
            success = true;
        }
        return success;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(scheduledExecutorService != null && !scheduledExecutorService.isShutdown()){
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "找回密码";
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
}
