/*
 * Second step of password recovery: takes the phone and code passed by FindPasswordActivity1,
 * checks the new password entered twice and sends it with them through FindPasswordDao. A success
 * callback with request code 0 opens the final confirmation screen and closes this one.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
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
import com.zx.dadao.aipaotui.dao.FindPasswordDao;

public class FindPasswordActivity2 extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.et_rePassword)
    EditText mEtRePassword;
    @InjectView(R.id.submit_btn)
    Button mSubmitBtn;

    private String mobliePhone;
    private FindPasswordDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findpassword_2_activity);
        ButterKnife.inject(this);
        init();
    }

    private void init(){
        // The phone is read from the intent once at start, while the code is read from the intent
        // again at submit time.
        mobliePhone = getIntent().getStringExtra("phone");
        dao = new FindPasswordDao(this);

        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // Calling finish() keeps the user from returning to this form after a successful request.
        if(requestCode == 0){
            Intent intent = new Intent(this, FindPasswordActivity3.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mSubmitBtn){
            String password = mEtPassword.getText().toString();
            String rePassword = mEtRePassword.getText().toString();
            if(checkInput(password, rePassword)){
                dao.setPassword(mobliePhone, password, getIntent().getStringExtra("code"));
            }
        }
    }

    /**
     * Rules are checked in order and only the first failure is reported: empty, shorter than 6
     * characters, then mismatch with the repeat. For example, "12345" fails on length, while
     * "123456" against "123465" fails on mismatch.
     */
    private boolean checkInput(String password, String rePassword){
        boolean success = false;
        if(TextUtils.isEmpty(password)){
            MessageUtils.showLongToast(getApplicationContext(), "请输入密码");
        }else if(password.length() < 6){
            MessageUtils.showLongToast(getApplicationContext(), "密码至少6位");
        }else if(!password.equals(rePassword)){
            MessageUtils.showLongToast(getApplicationContext(), "两次密码不一致");
        }else {
            success = true;
        }
        return success;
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
