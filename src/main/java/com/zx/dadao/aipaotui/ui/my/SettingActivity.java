/*
 * Shows a settings menu whose seven entries all go through one click handler. Help and agreement
 * open a web-view activity, and about-us opens its own activity; each receives a url and a title
 * extra. The password-change and feedback screens open only when UiUtil.checkLogin passes. Logging
 * out clears the user held by AppHolder and goes to the home page.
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
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.ui.UiUtil;
import com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity;

public class SettingActivity extends MyTooBarActivity implements View.OnClickListener {
    @InjectView(R.id.suggestion)
    TextView mSuggestion;
    @InjectView(R.id.change_password)
    TextView mChangePassword;
    @InjectView(R.id.change_payPassword)
    TextView mChangePayPassword;
    @InjectView(R.id.help)
    TextView mHelp;
    @InjectView(R.id.agreement)
    TextView mAgreement;
    @InjectView(R.id.aboutUs)
    TextView mAboutUs;
    @InjectView(R.id.exitLogin)
    TextView mExitLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // inject must come before init, which registers this activity as the click listener on
        // every injected view.
        ButterKnife.inject(this);
        init();
    }

    private void init(){
        mAboutUs.setOnClickListener(this);
        mAgreement.setOnClickListener(this);
        mChangePassword.setOnClickListener(this);
        mChangePayPassword.setOnClickListener(this);
        mExitLogin.setOnClickListener(this);
        mHelp.setOnClickListener(this);
        mSuggestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mHelp){
            Intent intent = new Intent(this, ProgressWebViewActivity.class);
            intent.putExtra("url", "http://apps.example:8080/mobile.do?act=about&state=1");
            intent.putExtra("title", "帮助");
            startActivity(intent);
            AnimUtil.intentSlidIn(SettingActivity.this);
        }
        if(v == mAgreement){
            Intent intent = new Intent(this, ProgressWebViewActivity.class);
            intent.putExtra("url", "http://apps.example:8080/mobile.do?act=about&state=0");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
            AnimUtil.intentSlidIn(SettingActivity.this);
        }
        if(v == mAboutUs){
            // About-us receives the same kind of url and title extras as the web pages, but opens
            // AboutUsActivity instead.
            Intent intent = new Intent(this, AboutUsActivity.class);
            intent.putExtra("url", "http://apps.example:8080/mobile.do?act=about&state=2");
            intent.putExtra("title", "关于我们");
            startActivity(intent);
            AnimUtil.intentSlidIn(SettingActivity.this);
        }
        if(v == mChangePassword){
            // checkLogin gates the password-change screen; when it returns false, nothing is
            // opened here.
            if(UiUtil.checkLogin(this, true)){
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                AnimUtil.intentSlidIn(SettingActivity.this);
            }
        }
        if(v == mChangePayPassword){
            if(UiUtil.checkLogin(this, true)){
                Intent intent = new Intent(this, ChangePayPasswordActivity.class);
                startActivity(intent);
                AnimUtil.intentSlidIn(SettingActivity.this);
            }
        }
        if(v == mExitLogin){
            // Passing null to setUser clears the held user before going home. No login check is
            // made, so this also runs when nobody is logged in.
            AppHolder.getInstance().setUser(null, getApplicationContext());
            toHomePage();
        }
        if(v == mSuggestion){
            // Feedback is gated by the same login check as the two password screens.
            if(UiUtil.checkLogin(this, true)){
                Intent intent = new Intent(this, SuggestionActivity.class);
                startActivity(intent);
                AnimUtil.intentSlidIn(SettingActivity.this);
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "设置";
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
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.toolbar_home);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHomePage();
            }
        });
        return true;
    }
}
