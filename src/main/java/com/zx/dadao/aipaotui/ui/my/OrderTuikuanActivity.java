/*
 * Paged list of refund orders. init builds the adapter and the refresh listeners. onResume and
 * pull-down call reLoadData, which empties the dao's orders and requests page 1, while pull-up
 * requests the next page. mPage holds the next page to ask for, so the failure callbacks step it
 * back by one. Each success with code 0 hands the dao's list to the adapter.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.OrderTuikuanDao;
import com.zx.dadao.aipaotui.ui.adapter.OrderListAdapter;


/**
 * 退款订单: the user's refund orders, with pull-down reload and pull-up paging like
 * OrderListFragment. A row opens the order detail with state "2", the refund state the wallet
 * also sends.
 */
public class OrderTuikuanActivity extends MyTooBarActivity {

    @InjectView(R.id.pull_to_refresh_listView)
    PullToRefreshListView mPullToRefreshListView;

    private ListView mListView;

    private OrderListAdapter mAdapter;
    /**
     * Next page to request, starting at 1; each request sends it and then adds one.
     */
    private int mPage = 1;

    private OrderTuikuanDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_tuikuan_activity);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        dao = new OrderTuikuanDao(this);
        // The overlay shown here is hidden in onRequestSuccess once the first load returns.
        showProgress(true);

        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new OrderListAdapter(this);
        mListView.setAdapter(mAdapter);
        // Removes the divider line but keeps a 20-pixel gap between rows. The order matters,
        // because setDivider(null) resets the divider height to 0.
        mListView.setDivider(null);
        mListView.setDividerHeight(20);

        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reLoadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sends the current page and then increments it. For example, after a reload mPage
                // is 2, so a pull-up asks for page 2 and leaves mPage at 3.
                dao.requestData(mPage++);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderTuikuanActivity.this, OrderDetailActivity.class);
                // The pull-to-refresh header takes position 0.
                intent.putExtra("order", dao.getOrders().get(position - 1));
                intent.putExtra("state", "2");
                startActivity(intent);
                AnimUtil.intentSlidIn(OrderTuikuanActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so the list starts over from page 1 each time the screen comes
        // back.
        reLoadData();
    }

    private void reLoadData() {
        mPage = 1;
        // Empties the list and refreshes the adapter before the request, so old rows disappear
        // while page 1 loads.
        dao.getOrders().clear();
        mAdapter.notifyDataSetChanged();
        dao.requestData(mPage++);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // Ends the pull animation for either direction and hides progress for any code; only code
        // 0 updates the rows.
        mPullToRefreshListView.onRefreshComplete();
        showProgress(false);

        if (requestCode == 0) {
            mAdapter.setOrders(dao.getOrders());
        }
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        // The failed page is asked for again on the next pull.
        mPage--;
        super.onRequestFaild(errorNo, errorMessage);
        mPullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onNoConnect() {
        // Same rule as for a failure: the page that was not fetched is asked for again. For
        // example, a failed request for page 3 leaves mPage at 3.
        mPage--;
        super.onNoConnect();
        mPullToRefreshListView.onRefreshComplete();
    }

    @Override
    public String setupToolBarTitle() {
        return "退款订单";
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
