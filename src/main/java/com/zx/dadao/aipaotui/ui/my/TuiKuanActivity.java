/*
 * Refund picker built on TuiKuanDao. init creates the dao and the click handlers, onResume
 * requests the data, and onRequestSuccess with code 0 builds the adapter and expands every group.
 * Tapping a group does not collapse it. A child tap sends the chosen product and its order id to
 * TuiKuanEnsureActivity.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.TuiKuanDao;
import com.zx.dadao.aipaotui.entity.TuiKuanItem;
import com.zx.dadao.aipaotui.ui.adapter.TuiKuanExpandListAdapter;


/**
 * 申请退款: the refundable products of the user's orders, one group per order. Tapping a product
 * opens TuiKuanEnsureActivity with the quantity chosen here.
 */
public class TuiKuanActivity extends MyTooBarActivity {

    @InjectView(R.id.expandableListView)
    ExpandableListView mExpandableListView;

    private TuiKuanDao dao;

    private TuiKuanExpandListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuikuan_activity);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        dao = new TuiKuanDao(this);
        // Shown before any request is sent; the load that onResume starts hides it in
        // onRequestSuccess.
        showProgress(true);

        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so groups stay expanded as
                // onRequestSuccess left them.
                return true;
            }
        });

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition indexes dao.getData() and childPosition that order's product list,
                // the same data the adapter was built from.
                TuiKuanItem item = dao.getData().get(groupPosition);
                Intent intent = new Intent(TuiKuanActivity.this, TuiKuanEnsureActivity.class);
                intent.putExtra("product", item.getProductList().get(childPosition));
                intent.putExtra("orderId", item.getId());
                startActivity(intent);
                AnimUtil.intentSlidIn(TuiKuanActivity.this);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a product refunded meanwhile drops out of the list.
        dao.requestData();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // Progress is hidden for every code; only code 0 rebuilds the list.
        showProgress(false);

        if (requestCode == 0) {
            // The dao replaces its list on each load, so a new adapter is built every time.
            mAdapter = new TuiKuanExpandListAdapter(this, dao.getData());
            mExpandableListView.setAdapter(mAdapter);
            // A newly set adapter starts with all groups collapsed, so each one is opened here.
            // For example, three orders lead to expandGroup(0), expandGroup(1) and expandGroup(2).
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mExpandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "申请退款";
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
