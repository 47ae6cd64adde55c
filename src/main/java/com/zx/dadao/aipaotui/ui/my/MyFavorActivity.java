/*
 * Lists the user's favorites in a pull-to-refresh grid backed by MyFavorDao, with paging on
 * pull-up and a full reload on pull-down. The dao owns the item list, and the adapter is given
 * both the dao and that same list. Each request's result arrives in onRequestSuccess, which ends
 * the refresh animation and updates the grid. Tapping an item opens ProductDetailActivity with
 * that item's info id.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.MyFavorDao;
import com.zx.dadao.aipaotui.ui.adapter.MyFavorGridListAdapter;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;

public class MyFavorActivity extends MyTooBarActivity {

    @InjectView(R.id.pull_refresh_grid)
    PullToRefreshGridView mPullRefreshGrid;
    private MyFavorGridListAdapter mAdapter;
    private GridView mGridView;

    private MyFavorDao dao;
    /**
     * Page to request next. Each request uses it and then increments it, so after the first
     * request it is 2.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_grid_actvity);
        ButterKnife.inject(this);

        init();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        mPullRefreshGrid.onRefreshComplete();

        // Code 0 is a page of data. The null check covers a callback made before init has created
        // the adapter.
        if(requestCode == 0){
            if(mAdapter != null){
                mAdapter.setData(dao.getData());
            }
        }
        // Code 1 is followed by a reload from page 1 and a toast, so the grid is rebuilt from
        // fresh requests.
        if(requestCode == 1){
            reLoadData();
            MessageUtils.showLongToast(getApplicationContext(),"删除成功");
        }
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        super.onRequestFaild(errorNo, errorMessage);
        // Ends the pull animation on failure too; otherwise the grid would stay in its refreshing
        // state.
        mPullRefreshGrid.onRefreshComplete();
    }

    private void init(){
        dao = new MyFavorDao(this);
        showProgress(true);
        // The first page is requested before the adapter exists. The setData call below and the
        // null check in onRequestSuccess handle the result arriving in either order.
        dao.requestData(mPage++);

        mGridView = mPullRefreshGrid.getRefreshableView();
        // BOTH enables pull-down and pull-up, which are mapped to reLoadData and to the next page.
        mPullRefreshGrid.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                reLoadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                dao.requestData(mPage++);
            }
        });

        mAdapter = new MyFavorGridListAdapter(this, dao);
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(dao.getData());

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyFavorActivity.this, ProductDetailActivity.class);
                // The position indexes dao.getData() directly, so the adapter must show that list
                // in the same order.
                intent.putExtra("productId", dao.getData().get(position).getInfoId());
                startActivity(intent);
                AnimUtil.intentSlidIn(MyFavorActivity.this);
            }
        });
    }

    /**
     * Clears the shared list and notifies the adapter first, so stale items disappear at once. It
     * then requests page 1 and leaves mPage at 2.
     */
    private void reLoadData(){
        mPage = 1;
        dao.getData().clear();
        mAdapter.notifyDataSetChanged();
        dao.requestData(mPage++);
    }

    @Override
    public String setupToolBarTitle() {
        return "我的收藏";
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
    public boolean setupToolBarRightText(TextView mRightText) {
        mRightText.setText("侧滑可删除");
        return true;
    }
}
