/*
 * A confirmation dialog that shows a message with OK and cancel buttons. The constructors only
 * store the message, an optional listener and optional button labels. The views exist only after
 * onCreate inflates ensure_dialog and runs ButterKnife injection; it then sizes the card and
 * applies the stored text. Either button notifies the listener, if there is one, and then
 * dismisses.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.beanu.arad.utils.AndroidUtil;
import com.zx.dadao.aipaotui.R;

/**
 * @desc 自定义提示对话框
 */
public class EnsureDialog extends Dialog {

    @InjectView(R.id.content)
    TextView mContent;
    @InjectView(R.id.cancel_btn)
    Button mCancelBtn;
    @InjectView(R.id.ok_btn)
    Button mOkBtn;
    @InjectView(R.id.dialog_layout)
    LinearLayout mDialogLayout;
    /**
     * Read only in onCreate, so changing it after the dialog has been created does not change the
     * shown text.
     */
    private String strContent;
    private EnsureDialogButtonListener mButtonListener;
    private Activity mActivity;
    private String okBtnText;
    private String cancelBtnText;

    public EnsureDialog(Activity context) {
        super(context);
        mActivity = context;
    }

    public EnsureDialog(Activity context, String content) {
        super(context);
        this.strContent = content;
        mActivity = context;
    }

    public EnsureDialog(Activity context, String content, EnsureDialogButtonListener listener) {
        super(context);
        this.strContent = content;
        this.mButtonListener = listener;
        mActivity = context;
    }

    public EnsureDialog(Activity context, String content, EnsureDialogButtonListener listener, String okBtn, String cancelBtn) {
        super(context);
        this.strContent = content;
        this.mButtonListener = listener;
        this.mActivity = context;
        this.okBtnText = okBtn;
        this.cancelBtnText = cancelBtn;
    }

    /**
     * Must run after injection, since mDialogLayout is null before it. The width is four fifths of
     * the device width: 1080 pixels gives 1080 * 4 / 5 = 864.
     */
    private void init() {
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(AndroidUtil.getDeviceWidth(mActivity) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ensure_dialog);
        ButterKnife.inject(this);
        init();
        mContent.setText(strContent);

        // A null or empty label keeps the text the layout defines for the button.
        if (!TextUtils.isEmpty(okBtnText)) {
            mOkBtn.setText(okBtnText);
        }

        if (!TextUtils.isEmpty(cancelBtnText)) {
            mCancelBtn.setText(cancelBtnText);
        }
    }

    /**
     * The listener runs before dismiss; with no listener the button simply closes the dialog.
     */
    @OnClick(R.id.ok_btn)
    void setOkBtn() {
        if (mButtonListener != null) {
            mButtonListener.onOkClick();
        }
        dismiss();
    }

    @OnClick(R.id.cancel_btn)
    void setCancelBtn() {
        if (mButtonListener != null) {
            mButtonListener.onCancelClick();
        }
        dismiss();
    }

    /**
     * Exactly one of the two methods is called per button tap.
     */
    public interface EnsureDialogButtonListener {
        void onOkClick();

        void onCancelClick();
    }
}
