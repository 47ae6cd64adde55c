/*
 * Shows a three-column pull-to-refresh grid of products for one category, given by a name and two
 * ids in the launching intent, loaded page by page through ProductTegongListDao. onCreate sets the
 * layout and injects views before init, because init needs mTopImage bound. The first load and
 * each pull call loadData, and the base class then calls back onRequestSuccess or onRequestFaild.
 * On success the DAO's list goes to the adapter. Tapping an item opens its detail screen, and
 * tapping the top image opens DingzhiActivity.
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

/**
 * 进口产品界面
 * 
 *
 */
public class ProductJinkouListActivity extends MyTooBarActivity
		implements
			View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_grid_list_activity);
		ButterKnife.inject(this);
		init();
	}

	@InjectView(R.id.topImage)
	ImageView mTopImage;

	@InjectView(R.id.pull_refresh_grid)
	PullToRefreshGridView mPullRefreshGridView;

	private ProductGridListAdapter mAdapter;
	private ProductTegongListDao dao;
	private GridView mGridView;
	/**
	 * Next page to request; each load sends the current value and then advances it, so the first
	 * load sends 1 and leaves 2.
	 */
	private int mPage = 1;
	private String name;

	private String firstid;

	private String secondid;

	@Override
	public void onRequestSuccess(int requestCode) {
		super.onRequestSuccess(requestCode);
		showProgress(false);
		// Only request code 0 refreshes the grid; any other code just hides the progress view.
		if (requestCode == 0) {
			// The adapter gets the DAO's whole held list, the same list the item click handler
			// indexes by position.
			mAdapter.setData(dao.getData());
			mPullRefreshGridView.onRefreshComplete();

		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		// Ends the pull indicator on failure too, so it does not stay spinning, and takes the
		// page back so the next pull asks for it again.
		mPage--;
		mPullRefreshGridView.onRefreshComplete();

		super.onRequestFaild(errorNo, errorMessage);
	}

	@Override
	public void onNoConnect() {
		// Going through the failure path also rolls back mPage and stops the pull indicator.
		onRequestFaild(null, "无网络连接");
	}

	private void init() {
		Intent intent = getIntent();
		name = intent.getStringExtra("productName");
		firstid = intent.getStringExtra("productFirstId");
		secondid = intent.getStringExtra("productSecondId");
		getmTitle().setText(name);

		dao = new ProductTegongListDao(this, "JINKOUZHUANQU", firstid, secondid);
		mPullRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
		mGridView = mPullRefreshGridView.getRefreshableView();
		mAdapter = new ProductGridListAdapter(this);


		mGridView.setAdapter(mAdapter);
		mGridView.setNumColumns(3);

		mPullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pull-down restarts at page 1, whose reply replaces the held list, so page 1 is
				// not stacked on old results.
				mPage = 1;
				dao.loadData(mPage++);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pull-up asks for the next page; after the first load mPage is 2, so this sends 2
				// and leaves 3.
				dao.loadData(mPage++);
			}
		});

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ProductJinkouListActivity.this,
						ProductTegongDetailActivity.class);
				// Position indexes the DAO's list directly, which matches the grid while the
				// adapter holds that same list.
				intent.putExtra("productId", dao.getData().get(position).getId());
				startActivity(intent);
				AnimUtil.intentSlidIn(ProductJinkouListActivity.this);
			}
		});
		showProgress(true);
		// First load sends page 1 and leaves mPage at 2; the progress view shown just above is
		// hidden in onRequestSuccess.
		dao.loadData(mPage++);
		mAdapter = new ProductGridListAdapter(this);
		mGridView.setAdapter(mAdapter);
		mTopImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the top image registers this listener, and it is matched here by identity.
		if (v == mTopImage) {
			Intent intent = new Intent(this, DingzhiActivity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		}
	}

	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setImageResource(R.drawable.toolbar_back);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProductJinkouListActivity.this.onBackPressed();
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
				ProductJinkouListActivity.this.toHomePage();
			}
		});
		return true;
	}
}
