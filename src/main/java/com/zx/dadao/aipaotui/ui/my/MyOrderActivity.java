/*
 * Offers a screen of four order categories, each leading to its own order list activity. onCreate
 * sets the layout, binds the four views and registers this activity as their click listener.
 * onClick starts the matching activity only when UiUtil.checkLogin allows it, using the slide-in
 * transition, and the toolbar gives back and home buttons.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.ui.UiUtil;

public class MyOrderActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.account_order_btn)
    TextView mAccountOrderBtn;
    @InjectView(R.id.online_order_btn)
    TextView mOnlineOrderBtn;
    @InjectView(R.id.huodao_order_btn)
    TextView mHuodaoOrderBtn;
    @InjectView(R.id.tuikuan_order_btn)
    TextView mTuikuanOrderBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject, which searches it for the four
        // ids.
        setContentView(R.layout.my_order_activity);

        ButterKnife.inject(this);

        mAccountOrderBtn.setOnClickListener(this);
        mOnlineOrderBtn.setOnClickListener(this);
        mHuodaoOrderBtn.setOnClickListener(this);
        mTuikuanOrderBtn.setOnClickListener(this);
    }

    /**
     * Each branch compares the tapped view by identity, and && means the login check runs only for
     * the matching view. When the check returns false, nothing is started.
     */
    @Override
    public void onClick(View v) {
        if (v == mAccountOrderBtn && UiUtil.checkLogin(this, true)) {
            Intent intent = new Intent(this, OrderAccountActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
        if (v == mOnlineOrderBtn && UiUtil.checkLogin(this, true)) {
            Intent intent = new Intent(this, OrderOnlineActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
        if (v == mHuodaoOrderBtn && UiUtil.checkLogin(this, true)) {
            Intent intent = new Intent(this, OrderHuodaoActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
        if (v == mTuikuanOrderBtn && UiUtil.checkLogin(this, true)) {
            Intent intent = new Intent(this, OrderTuikuanActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
    }

    /**
     * Title shown in the toolbar.
     */
    @Override
    public String setupToolBarTitle() {
        return "我的订单";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back arrow behaves like the system back key.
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
                // Home icon uses the toHomePage helper inherited from MyTooBarActivity.
                toHomePage();
            }
        });

        return true;
    }
}
