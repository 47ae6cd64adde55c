/*
 * Signs the user in with phone number and password through LoginDao and links to password recovery
 * and registration. The phone field is prefilled from the stored userName preference. A click on
 * login validates the fields, shows a progress message and calls the dao; its success callback
 * with code 0 hides the progress, stores both values in preferences and leaves the screen. The
 * forgotten-password text opens FindPasswordActivity1 and the toolbar's right text opens
 * RegisterActivity, both without finishing this screen.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.LoginDao;
import com.zx.dadao.aipaotui.ui.widget.ChooseAreaBottomPop;

public class LoginActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.login_phone)
    EditText mLoginPhone;
    @InjectView(R.id.login_password)
    EditText mLoginPassword;
    @InjectView(R.id.login_btn)
    Button mLoginBtn;
    @InjectView(R.id.loginLayout)
    LinearLayout mLoginLayout;
    @InjectView(R.id.forgetPassword)
    TextView mForgetPassword;
    private LoginDao dao;
    private ChooseAreaBottomPop chooseAreaBottomPop;

    /**
     * Message code for mHandler. A message with this code shows chooseAreaBottomPop at the bottom
     * center of mLoginLayout, so the popup must exist before such a message arrives.
     */
    private final int HANDLER_SHOW_POP = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_SHOW_POP) {
                chooseAreaBottomPop.showAtLocation(mLoginLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        dao = new LoginDao(this, getApplicationContext());

        mLoginBtn.setOnClickListener(this);
        mForgetPassword.setOnClickListener(this);

        // Prefills the phone number last stored by a successful login.
        String userName = Arad.preferences.getString("userName");

        mLoginPhone.setText(userName);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // Both values are read again from the fields, not from the request, so text edited while
        // the request is pending is what gets stored. onBackPressed then returns to the previous
        // screen.
        if (requestCode == 0) {
            showProgressWithText(false, "正在登录");
            Arad.preferences.putString("userName", mLoginPhone.getText().toString());
            Arad.preferences.putString("password", mLoginPassword.getText().toString());
            Arad.preferences.flush();
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == mLoginBtn) {
            String phoneNo = mLoginPhone.getText().toString();
            String password = mLoginPassword.getText().toString();

            // The progress message is shown only after validation passes, and onRequestSuccess
            // turns it off.
            if (checkInput(phoneNo, password)) {
                showProgressWithText(true, "正在登录");
                dao.login(phoneNo, password);
            }
        }
        if (v == mForgetPassword) {
            Intent intent = new Intent(this, FindPasswordActivity1.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
    }

    /**
     * Only emptiness is checked, phone before password; one toast reports the first empty field.
     */
    private boolean checkInput(String phoneNo, String password) {
        boolean success = false;
        if (TextUtils.isEmpty(phoneNo)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入密码");
        } else {
            success = true;
        }
        return success;
    }

    @Override
    public String setupToolBarTitle() {
        return "登录";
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
    public boolean setupToolBarRightText(TextView mRightText) {
        mRightText.setText("注册");
        // Registration opens on top of this screen, so returning from it comes back to the login
        // form.
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                AnimUtil.intentSlidIn(LoginActivity.this);
            }
        });
        return true;
    }
}
