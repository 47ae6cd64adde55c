/*
 * Custom-order screen. After the view is created, it fills the image and text from the app-wide
 * init info held by AppHolder and routes submit-button taps to this class. A tap needs a logged-in
 * user and a non-empty phone number; it then shows a progress overlay and passes the number to
 * YaopinDao. The dao reports back through onRequestSuccess, where code 0 shows a success toast.
 * The toolbar title also comes from the init info.
 */
package com.zx.dadao.aipaotui.ui.dingzhi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.base.ToolBarFragment;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.YaopinDao;
import com.zx.dadao.aipaotui.ui.UiUtil;

/**
 * Custom-order page: shows the init info's sr_img and sr_content and sends the user's phone number.
 */
public class DingzhiFragment extends ToolBarFragment implements View.OnClickListener {

    @InjectView(R.id.dingzhi_img)
    ImageView mDingzhiImg;
    @InjectView(R.id.dingzhi_content)
    TextView mDingzhiContent;
    @InjectView(R.id.dingzhi_phone)
    EditText mDingzhiPhone;
    @InjectView(R.id.submit_btn)
    Button mSubmitBtn;

    /**
     * Created in onViewCreated and used by onClick to send the phone number; its results arrive in
     * onRequestSuccess.
     */
    private YaopinDao dao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dingzhi_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        dao = new YaopinDao(this);
        Arad.imageLoader.load("http://files.example:8080/" + AppHolder.getInstance().getInitInfo().getSr_img())
                .into(mDingzhiImg);
        mDingzhiContent.setText(AppHolder.getInstance().getInitInfo().getSr_content());
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // Progress is hidden for every request code, but only code 0 shows the toast.
        showProgress(false);
        if (requestCode == 0) {
            MessageUtils.showLongToast(getActivity(), "提交成功");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmitBtn && UiUtil.checkLogin(getActivity(), true)) {
            // Only emptiness is checked, so any other text, including plain spaces, is submitted
            // as typed.
            if (TextUtils.isEmpty(mDingzhiPhone.getText().toString())) {
                MessageUtils.showLongToast(getActivity(), "请输入手机号码");
            } else {
                showProgressWithText(true, "正在提交");
                dao.submitData(mDingzhiPhone.getText().toString());
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        // Read from the init info on each call, so the title follows whatever AppHolder holds at
        // that moment.
        return AppHolder.getInstance().getInitInfo().getSr_title();
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return true;
    }
}
