/*
 * Lists the user's saved delivery addresses and fetches them again from AddressDao on every
 * resume. The dao reports through onRequestSuccess: code 0 delivers the loaded list to the
 * adapter, while codes 1 and 2 show a toast and start another load. The adapter is given the dao
 * as well, and the right toolbar button opens AddAddressActivity. The address added there appears
 * through the reload in onResume when this screen comes back.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.AddressDao;
import com.zx.dadao.aipaotui.ui.adapter.AddressListAdapter;

public class AddressActivity extends MyTooBarActivity {


    @InjectView(R.id.listView)
    ListView mListView;

    protected AddressDao dao;

    private AddressListAdapter mAdpater;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity);
        ButterKnife.inject(this);
        init();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);

        // Making the list visible again undoes the GONE set when a load fails with error "002".
        if (requestCode == 0) {
            mListView.setVisibility(View.VISIBLE);
            if (mAdpater != null) {
                mAdpater.setAddresses(dao.getAddresses());
            }
        }

        if (requestCode == 1) {
            dao.requestData();
            MessageUtils.showLongToast(getApplicationContext(), "删除成功");
        }

        if (requestCode == 2) {
            MessageUtils.showLongToast(getApplicationContext(), "设置成功");
            dao.requestData();
        }
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        super.onRequestFaild(errorNo, errorMessage);
        // Only error "002" hides the list; every other error gets just the base class handling.
        if ("002".equals(errorNo)) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well as the
        // refresh after returning from AddAddressActivity.
        dao.requestData();
    }

    private void init() {
        // The spinner stays on until a success report turns it off.
        showProgress(true);
        dao = new AddressDao(this);
        mAdpater = new AddressListAdapter(this, dao);
        mListView.setAdapter(mAdpater);
        // The adapter starts with whatever list the dao holds before any request has answered.
        mAdpater.setAddresses(dao.getAddresses());
    }

    @Override
    public String setupToolBarTitle() {
        return "收货地址(侧滑删除)";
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
        // Opens the add screen with startActivity and expects no result; the new entry is picked
        // up by the reload in onResume.
        rightButton.setImageResource(R.drawable.toolbar_add);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                startActivity(intent);
                AnimUtil.intentSlidIn(AddressActivity.this);
            }
        });
        return true;
    }

}
