/*
 * Screen for topping up the account balance. init shows the user's current balance, keeps the
 * recharge button disabled while the amount field is empty, and makes the two option rows, not
 * their radio buttons, the way to choose a payment type. A recharge tap with the ZFB type parses
 * the amount and asks ChongZhiDao for an order number. onRequestSuccess code 0 then starts an
 * AliplyPayUtil payment for that order, and its success callback calls dao.paySuccess. Code 1
 * stores dao.getTotalMoney() as the user's balance and closes the screen.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ChongZhiDao;
import com.zx.dadao.aipaotui.zhifubao.AliplyPayUtil;

public class ChongZhiActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.leftMoney)
    TextView mLeftMoney;
    @InjectView(R.id.et_money)
    EditText mEtMoney;
    @InjectView(R.id.chongZhiBtn)
    Button mChongZhiBtn;
    @InjectView(R.id.text_remark)
    TextView mTextRemark;
    @InjectView(R.id.radio_zfb)
    RadioButton mRadioZfb;
    @InjectView(R.id.zfbLayout)
    LinearLayout mZfbLayout;
    @InjectView(R.id.radio_weixin)
    RadioButton mRadioWeixin;
    @InjectView(R.id.weixinLayout)
    LinearLayout mWeixinLayout;
    private ChongZhiDao dao;

    /**
     * Either "ZFB" or "WEIXIN" once a row is tapped, and null before that; onClick and
     * onRequestSuccess both branch on it.
     */
    private String mPayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chongzhi_activity);
        ButterKnife.inject(this);
        init();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        switch (requestCode) {
            case 0:
                // Payment starts only for the ZFB type; the notify URL and the two title texts are
                // passed along with the dao's order number and amount.
                if (mPayType.equals("ZFB")) {
                    AliplyPayUtil aliplyPayUtil = new AliplyPayUtil(this, new AliplyPayUtil.PayStateListener() {
                        @Override
                        public void doAfterAliplyPay(boolean isSuccess) {
                            if (isSuccess == true) {
                                //支付成功
                                showProgress(true);
                                // Progress is shown again while paySuccess runs with the same
                                // order number used for the payment.
                                dao.paySuccess(dao.getOrderNum());
                            } else {
                                //支付失败
                                MessageUtils.showLongToast(getApplicationContext(), "支付失败");
                            }
                        }
                    });
                    aliplyPayUtil.pay(dao.getOrderNum(),
                            "http://pay.example:8080/c_notify_url.jsp", "爱跑腿充值", "爱跑腿账户充值", dao.getMoney());

                }
                break;
            case 1:
                MessageUtils.showLongToast(getApplicationContext(), "充值成功");
                // The balance is set to the dao's total rather than to the old balance plus the
                // entered amount.
                AppHolder.getInstance().getUser().setElectronicMoney(dao.getTotalMoney());
                finish();
                break;

        }
    }

    private void init() {
        dao = new ChongZhiDao(this);
        mLeftMoney.setText("当前余额：￥" + AppHolder.getInstance().getUser().getElectronicMoney());
        mTextRemark.setText("");
        // Starts disabled because the amount field starts empty. The watcher below keeps the
        // enabled state and background in step with the text: typing "5" enables the button and
        // clearing the field disables it again.
        mChongZhiBtn.setEnabled(false);
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
                    mChongZhiBtn.setBackgroundResource(R.drawable.btn_code_press);
                    mChongZhiBtn.setEnabled(false);
                } else {
                    mChongZhiBtn.setBackgroundResource(R.drawable.btn_blue_selector);
                    mChongZhiBtn.setEnabled(true);
                }
            }
        });
        mZfbLayout.setOnClickListener(this);
        mWeixinLayout.setOnClickListener(this);
        // The radio buttons ignore direct taps so that every choice goes through onClick on the
        // rows, which also sets mPayType; otherwise a radio could be checked while mPayType stayed
        // unchanged.
        mRadioWeixin.setClickable(false);
        mRadioZfb.setClickable(false);
        mChongZhiBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mZfbLayout) {
            setAllCheckFalse();
            mRadioZfb.setChecked(true);
            mPayType = "ZFB";
        }
        if (v == mWeixinLayout) {
            setAllCheckFalse();
            mRadioWeixin.setChecked(true);
            mPayType = "WEIXIN";
        }
        // The three checks are separate ifs, but each compares v with a different view, so at most
        // one runs.
        if (v == mChongZhiBtn) {
            if (TextUtils.isEmpty(mPayType)) {
                MessageUtils.showLongToast(getApplicationContext(), "请选择支付方式");
            } else {
                if (mPayType.equals("ZFB")) {
                    // With an empty field nothing happens, though the watcher normally keeps the
                    // button disabled in that case.
                    if (!TextUtils.isEmpty(mEtMoney.getText().toString())) {
                        double money;
                        try {
                            // Only text Double.valueOf cannot parse, such as "12a", is rejected
                            // with a toast; "12.5" goes on as 12.5.
                            money = Double.valueOf(mEtMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            MessageUtils.showLongToast(getApplicationContext(), "请输入正确的金额");
                            return;
                        }
                        showProgress(true);
                        dao.requestOrderNum(money);
                    }
                }
                if (mPayType.equals("WEIXIN")) {
                    MessageUtils.showLongToast(getApplicationContext(), "该支付方式暂未开放");
                }
            }
        }
    }

    /**
     * Clears both radios so that only the one checked next stays checked.
     */
    private void setAllCheckFalse() {
        mRadioZfb.setChecked(false);
        mRadioWeixin.setChecked(false);
    }

    @Override
    public String setupToolBarTitle() {
        return "充值";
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
        // Adds a home button that calls toHomePage, alongside the back button set up above.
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
