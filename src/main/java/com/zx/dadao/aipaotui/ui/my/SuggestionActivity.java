/*
 * Lets the user type feedback and submit it through a SuggestionDao. The click handler rejects
 * empty text, shows progress and calls submitData. onRequestSuccess hides the progress and, for
 * request code 0, shows a success toast and closes the screen.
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
import com.zx.dadao.aipaotui.dao.SuggestionDao;

public class SuggestionActivity extends MyTooBarActivity implements View.OnClickListener {
    @InjectView(R.id.et_content)
    EditText mEtContent;
    @InjectView(R.id.submit_btn)
    Button mSubmitBtn;

    private SuggestionDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suggestion_activity);
        ButterKnife.inject(this);
        // The listener and the DAO are set up after inject, because the button field is null until
        // then.
        mSubmitBtn.setOnClickListener(this);
        dao = new SuggestionDao(this);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        if(requestCode == 0){
            MessageUtils.showLongToast(getApplicationContext(), "提交成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mSubmitBtn){
            // TextUtils.isEmpty rejects only zero-length text, so text made only of spaces, such
            // as "  ", is still submitted.
            if(TextUtils.isEmpty(mEtContent.getText().toString())){
                MessageUtils.showLongToast(getApplicationContext(), "请输入内容");
            }else{
                showProgressWithText(true, "正在提交");
                dao.submitData(mEtContent.getText().toString());
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "意见反馈";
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
