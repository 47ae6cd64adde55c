/*
 * Screen for changing the account login password. onCreate sets the layout, lets ButterKnife fill
 * the annotated fields, and then wires the submit button and a ChangePasswordDao given this
 * activity. A submit tap reads the three fields and runs checkInput; only if that passes does it
 * show a progress text and call changePassword with the old and new values. onRequestSuccess hides
 * that progress and, for request code 0, toasts success and closes the screen.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ChangePasswordDao;

public class ChangePasswordActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.oldPassword)
    EditText mOldPassword;
    @InjectView(R.id.newPassword)
    EditText mNewPassword;
    @InjectView(R.id.rePassword)
    EditText mRePassword;
    @InjectView(R.id.submit_btn)
    Button mSubmitBtn;
    private ChangePasswordDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_activity);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // must precede init, which uses mSubmitBtn.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        mSubmitBtn.setOnClickListener(this);
        dao = new ChangePasswordDao(this);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        // Only code 0 is handled; any other code just hides the progress.
        switch (requestCode) {
            case 0:
                MessageUtils.showLongToast(getApplicationContext(), "修改成功");
                finish();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mSubmitBtn) {
            String oldPassword = mOldPassword.getText().toString();
            String newPassword = mNewPassword.getText().toString();
            String rePassword = mRePassword.getText().toString();

            if (checkInput(oldPassword, newPassword, rePassword)) {
                showProgressWithText(true, "正在提交");
                dao.changePassword(oldPassword, newPassword);
            }
        }
    }

    /**
     * Checks run in order and only the first failure is toasted. For example, old "a", new "b",
     * repeat "c" passes both empty checks, fails the equality check and returns false. Text made
     * only of spaces is not empty here.
     */
    private boolean checkInput(String oldPassword, String newPassword, String rePassword) {

        boolean valid = false;

        if (TextUtils.isEmpty(oldPassword)) {

            MessageUtils.showLongToast(getApplicationContext(), "请输入旧密码");

        } else if (TextUtils.isEmpty(newPassword)) {

            MessageUtils.showLongToast(getApplicationContext(), "请输入新密码");

        } else if (!newPassword.equals(rePassword)) {

            MessageUtils.showLongToast(getApplicationContext(), "两次输入密码不一致");

        } else {

            valid = true;

        }

        return valid;

    }

    @Override
    public String setupToolBarTitle() {
        return "修改密码";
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
