/*
 * Confirmation dialog that shows a text and forwards OK or cancel to an optional listener. The
 * constructors only store the activity, the text and the listener, and nothing is built until the
 * dialog is first created. onCreate removes the title, inflates the layout, binds the views, sets
 * the width and shows the stored text. Each button calls the listener's matching method if there
 * is one, then dismisses the dialog.
 */
package com.zx.dadao.aipaotui.ui.call;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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

public class CallEnsureDialog extends Dialog {

    @InjectView(R.id.content)
    TextView mContent;
    @InjectView(R.id.cancel_btn)
    Button mCancelBtn;
    @InjectView(R.id.ok_btn)
    Button mOkBtn;
    @InjectView(R.id.dialog_layout)
    LinearLayout mDialogLayout;

    private Activity mActivity;
    private String strContent;
    private EnsureDialogButtonListener mButtonListener;

    /**
     * With this constructor the content is null and there is no listener, so the dialog shows no
     * text and both buttons just dismiss it.
     */
    public CallEnsureDialog(Activity context) {
        super(context);
        this.mActivity = context;
    }

    public CallEnsureDialog(Activity context, String content) {
        super(context);
        strContent = content;
        this.mActivity = context;
    }

    public CallEnsureDialog(Activity context, String content, EnsureDialogButtonListener mButtonListener) {
        super(context);
        this.strContent = content;
        this.mButtonListener = mButtonListener;
        this.mActivity = context;
    }

    private void init(){
        // The width is four fifths of the device width, and the multiplication happens before the
        // integer division. For example, 1080 × 4 = 4320, and 4320 / 5 = 864 pixels. The height
        // wraps its content.
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(AndroidUtil.getDeviceWidth(mActivity) * 4/5, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.call_ensure_dialog);
        ButterKnife.inject(this);
        // init needs mDialogLayout, so it must run after the views are bound.
        init();
        mContent.setText(strContent);
    }

    @OnClick(R.id.ok_btn)
    void setOkBtn(){
        // The listener runs before dismiss. A null listener is skipped and the dialog still
        // closes.
        if(mButtonListener != null){
            mButtonListener.onOkClick();
        }
        dismiss();
    }

    @OnClick(R.id.cancel_btn)
    void setCancelBtn(){
        // Same order as OK: the listener is notified first, then the dialog is dismissed.
        if(mButtonListener != null){
            mButtonListener.onCancelClick();
        }
        dismiss();
    }

    /**
     * Callbacks for the two buttons. CallActivity uses them to start a search or restart
     * dictation.
     */
    public interface EnsureDialogButtonListener{
        void onOkClick();
        void onCancelClick();
    }
}
