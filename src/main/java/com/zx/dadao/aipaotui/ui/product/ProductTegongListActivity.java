/*
 * Shows a pull-to-refresh grid of products for one zone and category pair taken from the intent,
 * paging through ProductTegongListDao. mPage holds the next page to request: each loadData call
 * uses it and then increments it, a pull-down first resets it to 1, and a failure takes it back by
 * one. Each successful reply hands the dao's whole list to mAdapter and ends the refresh gesture.
 * Tapping a cell opens ProductTegongDetailActivity for that product, and the top image opens
 * DingzhiActivity.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ProductTegongListDao;
import com.zx.dadao.aipaotui.ui.adapter.ProductGridListAdapter;
import com.zx.dadao.aipaotui.ui.dingzhi.DingzhiActivity;

public class ProductTegongListActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.pull_refresh_grid)
    PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    private ProductGridListAdapter mAdapter;
    private ProductTegongListDao dao;
    /**
     * Next page number to request; it is 1 before the first load.
     */
    private int mPage = 1;
    private String remark;
    private String name;
    private String firstid;
    private String secondid;
    @InjectView(R.id.topImage)
    ImageView mTopImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_grid_list_activity);
        ButterKnife.inject(this);
        init();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        if (requestCode == 0) {
            // The whole accumulated dao list goes to the adapter each time, so pages add up until
            // a pull-down's reply replaces them.
            mAdapter.setData(dao.getData());
            mPullRefreshGridView.onRefreshComplete();
        }
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        // Ends the pull gesture on failure too, otherwise the refresh indicator keeps spinning,
        // and takes the page back so the next pull asks for it again.
        mPage--;
        mPullRefreshGridView.onRefreshComplete();
        super.onRequestFaild(errorNo, errorMessage);
    }

    @Override
    public void onNoConnect() {
        // Being offline is handled as a failure with a null code, so the page rollback and the end
        // of the refresh gesture happen here too.
        onRequestFaild(null, "无网络连接");
    }

    private void init() {
        Intent intent=getIntent();
        remark=intent.getStringExtra("remark");
        name=intent.getStringExtra("productName");
        firstid=intent.getStringExtra("productFirstId");
        secondid=intent.getStringExtra("productSecondId");
        // The toolbar title is the productName extra.
        getmTitle().setText(name);
        // Calling equals on the literal means a null remark also selects TEGONGZHUANQU; only
        // "jinkou" selects JINKOUZHUANQU.
        if("jinkou".equals(remark)){
            dao = new ProductTegongListDao(this, "JINKOUZHUANQU", firstid,secondid);
        }else{
            dao = new ProductTegongListDao(this, "TEGONGZHUANQU", firstid,secondid);
        }
        mPullRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        // The inner GridView holds the adapter and the item clicks; the wrapper handles only the
        // pull gestures.
        mGridView = mPullRefreshGridView.getRefreshableView();
        mAdapter = new ProductGridListAdapter(this);
        mGridView.setAdapter(mAdapter);
        mPullRefreshGridView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        // Pull-down starts over at page 1. The dao list is replaced when its
                        // reply comes, and mPage moves on to 2.
                        mPage = 1;
                        dao.loadData(mPage++);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        // A pull-up requests mPage and moves on: right after the first load it
                        // asks for page 2 and leaves 3.
                        dao.loadData(mPage++);
                    }
                });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProductTegongListActivity.this, ProductTegongDetailActivity.class);
                // position is looked up in the dao's list, the same list last handed to the
                // adapter.
                intent.putExtra("productId", dao.getData().get(position).getId());
                startActivity(intent);
                AnimUtil.intentSlidIn(ProductTegongListActivity.this);
            }
        });
        showProgress(true);
        // The first load requests page 1 and leaves mPage at 2.
        dao.loadData(mPage++);
        // mAdapter now refers to this second adapter, which is the one the grid shows and
        // onRequestSuccess fills.
        mAdapter = new ProductGridListAdapter(this);
        mGridView.setAdapter(mAdapter);
        // The top image opens DingzhiActivity through onClick.
        mTopImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==mTopImage){                //跳转到定制页面
            Intent intent=new Intent(this, DingzhiActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(ProductTegongListActivity.this);
        }
    }


    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        // The back arrow runs onBackPressed.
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
        // The home icon calls toHomePage.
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
