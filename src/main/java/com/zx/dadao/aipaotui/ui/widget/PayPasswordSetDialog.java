/*
 * A dialog for setting a payment password, entered twice. onCreate inflates
 * paypassword_set_dialog, injects the views, sizes the card to four fifths of the screen width,
 * and routes both buttons to onClick. On OK, checkInput validates the two entries. Only when they
 * pass are both strings handed to the listener and the dialog dismissed; otherwise a toast
 * explains the problem and the dialog stays open. Cancel notifies the listener and closes.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AndroidUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.listener.PaySetPasswordDialogButtonListener;

/**
 * @desc 自定义提示对话框
 */
public class PayPasswordSetDialog extends Dialog implements View.OnClickListener {

    /**
     * Called without a null check, so it must be set before any button is tapped.
     */
    private PaySetPasswordDialogButtonListener buttonListener;

    @InjectView(R.id.cancel_btn)
    Button mCancelBtn;
    @InjectView(R.id.ok_btn)
    Button mOkBtn;
    @InjectView(R.id.dialog_layout)
    LinearLayout mDialogLayout;
    @InjectView(R.id.payPassword)
    EditText mPayPassword;
    @InjectView(R.id.oldPayPassword)
    EditText mOldPayPassword;
    private Activity mActivity;

    public PayPasswordSetDialog(Activity context, PaySetPasswordDialogButtonListener listener) {
        super(context);
        this.mActivity = context;
        buttonListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.paypassword_set_dialog);
        ButterKnife.inject(this);

        init();

        mOkBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    private void init() {
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(AndroidUtil.getDeviceWidth(mActivity) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        if (v == mOkBtn) {
            String payPassword = mPayPassword.getText().toString();
            String oldPayPassword = mOldPayPassword.getText().toString();
            // On failure checkInput has already shown a toast, and the dialog stays open for
            // correction.
            if (checkInput(payPassword, oldPayPassword)) {
                buttonListener.onOkClick(payPassword, oldPayPassword);
                dismiss();
            }
        }

        if (v == mCancelBtn) {
            buttonListener.onCancelClick();
            dismiss();
        }
    }

    /**
     * Applies the checks in order and toasts only the first failure: an empty password, fewer than
     * 6 characters, then the second field differing. For example, "12345" fails on length,
     * "123456" with "123457" fails on mismatch, and "123456" twice passes.
     */
    private boolean checkInput(String payPassword, String oldPayPassword) {
        boolean result = false;
        if (TextUtils.isEmpty(payPassword)) {
            // The toast uses the application context, so it does not hold a reference to the
            // activity.
            MessageUtils.showLongToast(mActivity.getApplicationContext(), "请输入支付密码");
        } else if (payPassword.length() < 6) {
            MessageUtils.showLongToast(mActivity.getApplicationContext(), "支付密码至少6位");
        } else if (!payPassword.equals(oldPayPassword)) {
            MessageUtils.showLongToast(mActivity.getApplicationContext(), "两次输入密码不一致");
        } else {
            result = true;
        }
        return result;
    }
}
