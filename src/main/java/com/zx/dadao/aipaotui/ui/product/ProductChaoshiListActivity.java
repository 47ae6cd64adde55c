/*
 * Lists the products of one sub-category in a paged pull-to-refresh grid and opens a product's
 * detail on tap. init reads the sub-category from the intent, builds a DAO for it and requests
 * page 1. Pull-down and pull-up ask the DAO for further pages, and onRequestSuccess copies the
 * DAO's whole data list into the adapter and ends the refresh indicator. mPage holds the next page
 * to request and is stepped back on failure. The header image opens the customization screen.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.AnimUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ProductListDao;
import com.zx.dadao.aipaotui.entity.SecondCategory;
import com.zx.dadao.aipaotui.ui.adapter.ProductGridListAdapter;
import com.zx.dadao.aipaotui.ui.dingzhi.DingzhiActivity;
import com.zx.dadao.aipaotui.ui.widget.AutoLoadListener;

public class ProductChaoshiListActivity extends MyTooBarActivity implements
		View.OnClickListener {

	private ProductListDao dao;

	@InjectView(R.id.topImage)
	ImageView mTopImage;
	@InjectView(R.id.pull_refresh_grid)
	PullToRefreshGridView mPullRefreshGridView;

	private GridView mGridView;
	private ProductGridListAdapter mAdapter;
	private SecondCategory mSecondCategory;
	/**
	 * Starts at 1: the first load in init requests page 1 and leaves 2, a pull-up then requests
	 * page 2 and leaves 3, and a failure steps it back to 2.
	 */
	private int mPage = 1;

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
		switch (requestCode) {
		case 0:// 加载数据
			// The grid is filled from dao.getData() as a whole, so the item click below can index
			// the same list by grid position.
			mAdapter.setData(dao.getData());
			mPullRefreshGridView.onRefreshComplete();
			break;

		default:
			break;
		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		// Ends the refresh indicator first so a failed request doesn't leave the grid stuck
		// refreshing, and takes the page back so the next pull asks for it again.
		mPage--;
		mPullRefreshGridView.onRefreshComplete();
		super.onRequestFaild(errorNo, errorMessage);
	}

	@Override
	public void onNoConnect() {
		// A missing connection is handled as a failed request with a null error code, so the page
		// rollback and refresh completion also apply.
		onRequestFaild(null, "无网络连接");
	}

	private void init() {

		mSecondCategory = (SecondCategory) getIntent().getSerializableExtra(
				"secondCategory");
		// Without the secondCategory extra nothing is set up: there is no DAO, adapter, listener
		// or load, and the title is not set.
		if (mSecondCategory != null) {
			getmTitle().setText(mSecondCategory.getName());

			dao = new ProductListDao(this, "LINJIACHAOSHI",
					mSecondCategory.getId());

			mPullRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
			mGridView = mPullRefreshGridView.getRefreshableView();

			mAdapter = new ProductGridListAdapter(this);
			mGridView.setAdapter(mAdapter);

			mPullRefreshGridView
					.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
						@Override
						public void onPullDownToRefresh(
								PullToRefreshBase<GridView> refreshView) {
							// Pull-down restarts from page 1: page 1 is requested, its reply
							// replaces the list, and mPage becomes 2.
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
					Intent intent = new Intent(ProductChaoshiListActivity.this,
							ProductDetailActivity.class);
					// The position is looked up in the DAO's list, which matches the grid only
					// because onRequestSuccess copies that list into the adapter.
					intent.putExtra("productId", dao.getData().get(position)
							.getId());
					ProductChaoshiListActivity.this.startActivity(intent);
					AnimUtil.intentSlidIn(ProductChaoshiListActivity.this);
				}
			});

			// The progress shown here is hidden by onRequestSuccess when the first page arrives.
			showProgress(true);
			dao.loadData(mPage++);
			mAdapter = new ProductGridListAdapter(this);
			mGridView.setAdapter(mAdapter);

			Arad.imageLoader
					.load("http://apps.example:8080/"
							+ AppHolder.getInstance().getInitInfo()
									.getSr_img_min()).into(mTopImage);
			mTopImage.setOnClickListener(this);
		}
	}

	// ---------自动加载回调方法
	AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {

		@Override
		public void execute(String url) {
			Toast.makeText(ProductChaoshiListActivity.this, url,
					Toast.LENGTH_LONG).show();
		}
	};

	@Override
	public void onClick(View v) {
		// init registers only the header image with this listener.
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
				ProductChaoshiListActivity.this.onBackPressed();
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
