/*
 * Gives each screen a shared toolbar, a reusable progress dialog and default handling of network
 * failures. setContentView binds the toolbar views, and onStart then asks the subclass, through
 * the overridable setupToolBar* hooks, which title and buttons to show. Each hook gets its view,
 * so it can set an image or a listener before it returns. The INetResult callbacks hide the dialog
 * and toast a message, and onDestroy drops the screen's requests.
 */
package com.zx.dadao.aipaotui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beanu.arad.Arad;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.ui.HomeActivity;

/**
 * Base of the app's screens. The toolbar views are bound in setContentView (layouts without the
 * toolbar are left alone) and set up in onStart from the setupToolBar* methods: a null title
 * leaves the title as it is, true shows a button, false hides it.
 */
public class MyTooBarActivity extends FragmentActivity implements INetResult {

    private View mToolbar;
    private TextView mTitle;
    private TextView mTime;
    private ImageView mLeftButton;
    private ImageView mRightButton;
    private TextView mRightText;
    private ProgressDialog mProgressDialog;

    /**
     * Only the layout-id overload binds the toolbar; a screen that sets its content another way
     * keeps all toolbar fields null.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mToolbar = findViewById(R.id.toolbar);
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mTime = (TextView) findViewById(R.id.toolbar_time);
        mLeftButton = (ImageView) findViewById(R.id.toolbar_leftbtn);
        mRightButton = (ImageView) findViewById(R.id.toolbar_rightbtn);
        mRightText = (TextView) findViewById(R.id.toolbar_rightText);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every start, so the hooks run again each time the screen comes back to
        // the front.
        if (mToolbar == null) {
            return;
        }
        String title = setupToolBarTitle();
        if (title != null) {
            mTitle.setText(title);
        }
        // Example: a subclass that sets a click listener on leftButton and returns true gets a
        // visible button. The default false sets GONE, so the button takes no space.
        mLeftButton.setVisibility(setupToolBarLeftButton(mLeftButton) ? View.VISIBLE : View.GONE);
        mRightButton.setVisibility(setupToolBarRightButton(mRightButton) ? View.VISIBLE : View.GONE);
        mRightText.setVisibility(setupToolBarRightText(mRightText) ? View.VISIBLE : View.GONE);
    }

    public String setupToolBarTitle() {
        return null;
    }

    public boolean setupToolBarLeftButton(ImageView leftButton) {
        return false;
    }

    public boolean setupToolBarRightButton(ImageView rightButton) {
        return false;
    }

    public boolean setupToolBarRightText(TextView rightText) {
        return false;
    }

    /**
     * Null when the layout has no such view; lets subclasses change the text after onStart.
     */
    public TextView getmTitle() {
        return mTitle;
    }

    public TextView getmTime() {
        return mTime;
    }

    public void toHomePage() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes the activities above an existing HomeActivity in the task instead of
        // stacking a new one on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        AnimUtil.intentSlidIn(this);
    }

    public void showProgress(boolean show) {
        showProgressWithText(show, "加载中...");
    }

    public void showProgressWithText(boolean show, String text) {
        if (show) {
            // Created once and reused; later calls only change the message.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setMessage(text);
            mProgressDialog.show();
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        AnimUtil.intentSlidOut(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tied to this context, so their replies don't reach a destroyed screen.
        Arad.http.cancelRequests(this);
    }

    /**
     * Empty here; a subclass that needs the result overrides it.
     */
    @Override
    public void onRequestSuccess(int requestCode) {
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        showProgress(false);
        MessageUtils.showShortToast(this, errorMessage);
    }

    @Override
    public void onNoConnect() {
        showProgress(false);
        MessageUtils.showShortToast(this, "无网络连接");
    }
}
