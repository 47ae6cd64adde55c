/*
 * Shows a paged product grid loaded through GongCeDao and opens the detail screen for a tapped
 * item. mPage holds the next page to request: each load passes it and then increments it, a pull
 * down restarts it at 1, a pull up continues, and a failure steps it back one. A code-0 reply
 * hands the dao's whole list to the adapter and ends the refresh animation. Item taps read that
 * same dao list by position.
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
import com.zx.dadao.aipaotui.dao.GongCeDao;
import com.zx.dadao.aipaotui.ui.adapter.ProductGridListAdapter;
import com.zx.dadao.aipaotui.ui.call.CallActivity;

public class ProductGongCeListActivity extends MyTooBarActivity {

	@InjectView(R.id.pull_refresh_grid)
	PullToRefreshGridView mPullRefreshGridView;
	private GridView mGridView;

	private ProductGridListAdapter mAdapter;
	private GongCeDao dao;
	/**
	 * After init's first request mPage is 2, so the first pull up asks for page 2 and leaves 3.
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
		if (requestCode == 0) {
			// The adapter gets the dao's full list on each reply, not only the newest page.
			mAdapter.setData(dao.getData());
			mPullRefreshGridView.onRefreshComplete();
		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		// Ends the refresh animation on failure too, otherwise the pull indicator keeps spinning,
		// and takes the page back so the next pull asks for it again.
		mPage--;
		mPullRefreshGridView.onRefreshComplete();
		super.onRequestFaild(errorNo, errorMessage);
	}

	@Override
	public void onNoConnect() {
		// A missing connection takes the failure path with a null error number, so the page still
		// steps back and the spinner stops.
		onRequestFaild(null, "无网络连接");
	}

	private void init() {
		dao = new GongCeDao(this);
		// The inner GridView gets the adapter and the item listener, while the outer view handles
		// pulling.
		mGridView = mPullRefreshGridView.getRefreshableView();

		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// Restart from page 1; its reply replaces the old items, so old rows are
						// not kept alongside the fresh ones.
						mPage = 1;
						dao.loadData(mPage++);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						dao.loadData(mPage++);
					}
				});
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ProductGongCeListActivity.this,
						ProductDetailActivity.class);
				// position indexes dao.getData(), which stays in step with the adapter because the
				// adapter is always given that same list.
				intent.putExtra("productId", dao.getData().get(position).getId());
				startActivity(intent);
				AnimUtil.intentSlidIn(ProductGongCeListActivity.this);
			}

		});

		showProgress(true);
		// Requests page 1 and leaves mPage at 2. The adapter is created just after this request is
		// sent.
		dao.loadData(mPage++);

		mAdapter = new ProductGridListAdapter(this);
		mGridView.setAdapter(mAdapter);
	}

	@Override
	public String setupToolBarTitle() {
		return "公测专区";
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
		// The search icon opens CallActivity.
		rightButton.setImageResource(R.drawable.toolbar_search);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ProductGongCeListActivity.this,
						CallActivity.class);
				startActivity(intent);
				AnimUtil.intentSlidIn(ProductGongCeListActivity.this);
			}
		});
		return true;
	}
}
