/*
 * Profile editor that works through MyInfoDao with three request codes. onCreate binds the views
 * and fills them from the user held in AppHolder. Saving sends name and sex as code 1, which shows
 * a toast and closes the screen. Picking a gallery image uploads its stream as code 2, which shows
 * a toast and then fetches the user again. That fetch arrives as code 0 and calls showUser again.
 * Every request shows a progress overlay, which onRequestSuccess hides.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.MyInfoDao;
import com.zx.dadao.aipaotui.entity.User;

import java.io.FileNotFoundException;

/**
 * 个人资料: nickname and sex are saved through setUserInfo; tapping the icon picks an image and
 * uploads it through setImage, then the user is fetched again.
 */
public class MyInfoActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.userIcon)
    ImageView mUserIcon;
    @InjectView(R.id.phonenum)
    TextView mPhonenum;
    @InjectView(R.id.et_name)
    EditText mEtName;
    @InjectView(R.id.radio_man)
    RadioButton mRadioMan;
    @InjectView(R.id.radio_woman)
    RadioButton mRadioWoman;
    @InjectView(R.id.save_btn)
    Button mSaveBtn;

    private MyInfoDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_info_activity);
        ButterKnife.inject(this);
        dao = new MyInfoDao(this, getApplicationContext());
        mUserIcon.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        showUser();
    }

    /**
     * Fills every field from AppHolder's current user, not from the dao; the header placeholder
     * shows until the icon loads.
     */
    private void showUser() {
        User user = AppHolder.getInstance().getUser();
        Arad.imageLoader.load("http://images.example:8080/" + user.getIcon()).placeholder(R.drawable.header).into(mUserIcon);
        mPhonenum.setText(user.getLoginName());
        mEtName.setText(user.getName());
        // Any sex value other than 男 (male) or 女 (female), null included, leaves both buttons
        // unchecked.
        mRadioMan.setChecked("男".equals(user.getSex()));
        mRadioWoman.setChecked("女".equals(user.getSex()));
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        if (requestCode == 0) {
            showUser();
        }
        if (requestCode == 1) {
            MessageUtils.showLongToast(getApplicationContext(), "保存成功");
            finish();
        }
        if (requestCode == 2) {
            MessageUtils.showLongToast(getApplicationContext(), "头像已上传");
            // Asks for the user again; the reply comes back as code 0, which redraws the views
            // with the new icon.
            dao.getUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mUserIcon) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Activity-result code 0 is matched in onActivityResult and is separate from the dao's
            // request code 0.
            startActivityForResult(intent, 0);
        }
        if (v == mSaveBtn) {
            // If neither button is checked, an empty sex string is sent.
            String sex = mRadioMan.isChecked() ? "男" : mRadioWoman.isChecked() ? "女" : "";
            showProgressWithText(true, "正在提交");
            dao.setUserInfo(mEtName.getText().toString(), sex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data does nothing, so progress is shown only for a
        // real upload.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            try {
                showProgressWithText(true, "正在上传");
                // The stream is opened here and handed to the dao. If the content URI cannot be
                // opened, the catch hides the progress just shown and shows a toast saying the
                // image cannot be read.
                dao.setImage(getContentResolver().openInputStream(data.getData()));
            } catch (FileNotFoundException e) {
                showProgress(false);
                MessageUtils.showLongToast(getApplicationContext(), "无法读取图片");
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "个人资料";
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
