/*
 * Searches products by keyword and pages through the results. init wires the adapter and
 * listeners, then starts the load of page 1. Both refresh directions call SearchDao.loadData with
 * the shared mPage counter. The DAO's answer comes back through onRequestSuccess, which hands the
 * DAO's whole list to the adapter, or through onRequestFaild, which rolls the counter back. Taps
 * read the same DAO list to open ProductDetailActivity with the product's id.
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
import com.zx.dadao.aipaotui.dao.SearchDao;
import com.zx.dadao.aipaotui.ui.adapter.ProductGridListAdapter;

/**
 * Grid of the products found for the "keyword" extra, with pull-down refresh and pull-up paging.
 */
public class ProductSearchActivity extends MyTooBarActivity {

	@InjectView(R.id.pull_refresh_grid)
	PullToRefreshGridView mPullRefreshGridView;
	/**
	 * The GridView inside the pull-to-refresh wrapper; the adapter and the item clicks are
	 * attached to it.
	 */
	private GridView mGridView;

	private ProductGridListAdapter mAdapter;
	/**
	 * It holds the accumulated results, and the adapter and the click handler both read them
	 * through getData().
	 */
	private SearchDao dao;
	private String mKeyword;
	/**
	 * Next page to load; every loadData call post-increments it.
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
		// Only request code 0 is handled here; the adapter gets the DAO's full list each time, so
		// it does not append a page itself.
		if (requestCode == 0) {
			mAdapter.setData(dao.getData());
			mPullRefreshGridView.onRefreshComplete();
		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		// This undoes the post-increment of the failed call, so the next pull retries that page.
		// For example, the first load uses page 1 and leaves mPage at 2; if it fails, mPage is
		// back to 1.
		mPage--;
		mPullRefreshGridView.onRefreshComplete();
		super.onRequestFaild(errorNo, errorMessage);
	}

	@Override
	public void onNoConnect() {
		// This sends the no-connection case down the failure path with a fixed message, so the
		// page counter and the refresh indicator are reset the same way.
		onRequestFaild(null, "无网络连接");
	}

	private void init() {
		mKeyword = getIntent().getStringExtra("keyword");
		getmTitle().setText(mKeyword);
		dao = new SearchDao(this);
		mGridView = mPullRefreshGridView.getRefreshableView();
		mAdapter = new ProductGridListAdapter(this);
		mGridView.setAdapter(mAdapter);

		// BOTH enables pull-down (restart) and pull-up (next page).
		mPullRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// The counter is reset so page 1 is loaded and mPage ends at 2.
						mPage = 1;
						dao.loadData(mPage++, mKeyword);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// This loads the page after the last one requested; after the first load
						// that is page 2, and mPage becomes 3.
						dao.loadData(mPage++, mKeyword);
					}
				});
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ProductSearchActivity.this,
						ProductDetailActivity.class);
				// The position indexes dao.getData(), the same list the adapter was given.
				intent.putExtra("productId", dao.getData().get(position).getId());
				startActivity(intent);
				AnimUtil.intentSlidIn(ProductSearchActivity.this);
			}
		});

		showProgress(true);
		// The first load uses page 1 and leaves mPage at 2. The progress shown above is hidden in
		// onRequestSuccess.
		dao.loadData(mPage++, mKeyword);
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
