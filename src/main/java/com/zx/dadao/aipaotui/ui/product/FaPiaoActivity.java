/*
 * Collects invoice details and hands them back to the calling screen as a result. A switch decides
 * whether an invoice is wanted: when it is off, the confirm button just closes the screen. When it
 * is on, the eight text fields are read and checked in a fixed order by checkInput. If all are
 * filled, they are copied into a Bill, which is returned under the bill extra with RESULT_OK.
 * Views are bound by ButterKnife in onCreate before init attaches the switch and button listeners.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.entity.Bill;

public class FaPiaoActivity extends MyTooBarActivity implements View.OnClickListener {
    @InjectView(R.id.fapiaoSwitch)
    CheckBox mFapiaoSwitch;
    @InjectView(R.id.contentLayout)
    LinearLayout mContentLayout;
    @InjectView(R.id.billHeader)
    EditText mBillHeader;
    @InjectView(R.id.billDetail)
    EditText mBillDetail;
    @InjectView(R.id.billProvince)
    EditText mBillProvince;
    @InjectView(R.id.billCity)
    EditText mBillCity;
    @InjectView(R.id.billArea)
    EditText mBillArea;
    @InjectView(R.id.billAddress)
    EditText mBillAddress;
    @InjectView(R.id.billContactPerson)
    EditText mBillContactPerson;
    @InjectView(R.id.billContactPhone)
    EditText mBillContactPhone;
    @InjectView(R.id.ok_btn)
    Button mOkBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fapiao_activity);
        ButterKnife.inject(this);

        init();
    }

    private void init() {

        // Toggling changes the visibility of the detail fields; with the switch off, onClick
        // returns no invoice.
        mFapiaoSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The listener runs only when the checked state changes, so the
                        // container's visibility before the first toggle comes from the layout.
                        if (isChecked) {
                            mContentLayout.setVisibility(View.VISIBLE);
                        } else {
                            mContentLayout.setVisibility(View.GONE);
                        }
                    }
                });

        mOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing without setResult leaves Android's default cancelled result with no data, so the
        // caller receives no Bill.
        if (v == mOkBtn && !mFapiaoSwitch.isChecked()) {
            finish();
        } else if (v == mOkBtn) {
            String billHeader = mBillHeader.getText().toString();
            String billDetail = mBillDetail.getText().toString();
            String billProvince = mBillProvince.getText().toString();
            String billCity = mBillCity.getText().toString();
            String billArea = mBillArea.getText().toString();
            String billAddress = mBillAddress.getText().toString();
            String billContactPerson = mBillContactPerson.getText().toString();
            String billContactPhone = mBillContactPhone.getText().toString();
            // On failure nothing is returned and the screen stays open with the toast showing, so
            // the user can fill in the field and press again.
            if (checkInput(billHeader, billDetail, billProvince, billCity,
                    billArea, billAddress, billContactPerson, billContactPhone)) {
                Intent intent = new Intent();
                Bill bill = new Bill();
                bill.setBillHeader(billHeader);
                bill.setBillDetail(billDetail);
                bill.setBillProvince(billProvince);
                bill.setBillCity(billCity);
                bill.setBillAddress(billAddress);
                bill.setBillArea(billArea);
                bill.setBillContactPerson(billContactPerson);
                bill.setBillContactPhone(billContactPhone);
                intent.putExtra("bill", bill);
                // The result must be set before finish, which is when it is sent back to the
                // caller.
                this.setResult(RESULT_OK, intent);
                this.finish();
            }
        }
    }

    /**
     * 检查输入信息
     */
    private boolean checkInput(String billHeader, String billDetail,
                               String billProvince, String billCity, String billArea,
                               String billAddress, String billContactPerson, String billContactPhone) {
        // Fields are tested in form order, and the first empty one stops the check with a toast
        // for that field, so only one prompt appears per press. For example, with the header
        // filled but the type empty, the type prompt shows and the later fields are not examined.
        // TextUtils.isEmpty rejects only null or zero-length text, so a field of spaces passes.
        if (TextUtils.isEmpty(billHeader)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入发票抬头");
            return false;
        } else if (TextUtils.isEmpty(billDetail)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入发票类型");
            return false;
        } else if (TextUtils.isEmpty(billProvince)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入省份");
            return false;
        } else if (TextUtils.isEmpty(billCity)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入城市");
            return false;
        } else if (TextUtils.isEmpty(billArea)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入区县");
            return false;
        } else if (TextUtils.isEmpty(billAddress)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入详细地址");
            return false;
        } else if (TextUtils.isEmpty(billContactPerson)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入联系人");
            return false;
        } else if (TextUtils.isEmpty(billContactPhone)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入联系电话");
            return false;
        }

        return true;
    }

    @Override
    public String setupToolBarTitle() {
        return "发票信息";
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
