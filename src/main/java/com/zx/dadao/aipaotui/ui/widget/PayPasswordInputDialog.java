/*
 * A dialog that asks for the payment password and hands it to a listener. onCreate inflates
 * paypassword_input_dialog, injects the views, sizes the card to four fifths of the screen width,
 * and routes both buttons to this class's onClick. OK with a non-empty entry passes the text to
 * the listener and closes the dialog. OK with an empty entry does nothing, so the dialog stays
 * open. Cancel notifies the listener and closes.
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
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.listener.PayInputPasswordDialogButtonListener;

/**
 * @desc 自定义提示对话框
 */
public class PayPasswordInputDialog extends Dialog implements View.OnClickListener {

    /**
     * Called without a null check, so it must be set before any button is tapped.
     */
    private PayInputPasswordDialogButtonListener buttonListener;

    @InjectView(R.id.cancel_btn)
    Button mCancelBtn;
    @InjectView(R.id.ok_btn)
    Button mOkBtn;
    @InjectView(R.id.dialog_layout)
    LinearLayout mDialogLayout;
    @InjectView(R.id.payPassword)
    EditText mPayPassword;
    private Activity mActivity;

    public PayPasswordInputDialog(Activity context, PayInputPasswordDialogButtonListener listener) {
        super(context);
        this.mActivity = context;
        buttonListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.paypassword_input_dialog);
        ButterKnife.inject(this);

        init();

        // The buttons are wired here because the generated injector binds fields only.
        mOkBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    private void init() {
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(AndroidUtil.getDeviceWidth(mActivity) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity against the injected fields.
        if (v == mOkBtn) {
            String payPassword = mPayPassword.getText().toString();
            // An empty entry falls through silently, with no message shown to the user.
            if (!TextUtils.isEmpty(payPassword)) {
                buttonListener.onOkClick(payPassword);
                dismiss();
            }
        }

        if (v == mCancelBtn) {
            buttonListener.onCancelClick();
            dismiss();
        }
    }
}
