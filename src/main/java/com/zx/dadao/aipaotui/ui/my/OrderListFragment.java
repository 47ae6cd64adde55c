/*
 * Shows one filtered, paged list of orders loaded through OrderListDao, with pull down to reload
 * from the first page and pull up to fetch the next one. newInstance sets the three filter
 * strings, and onCreate builds the dao from them. onViewCreated binds the list and adapter, and
 * onResume then reloads, so it depends on the adapter already existing. The dao reports back
 * through onRequestSuccess and onRequestFaild, which end the refresh indicator and hide the
 * progress. Tapping a row opens OrderDetailActivity with that order.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.base.ToolBarFragment;
import com.beanu.arad.utils.AnimUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.dao.OrderListDao;
import com.zx.dadao.aipaotui.ui.adapter.OrderListAdapter;


public class OrderListFragment extends ToolBarFragment {

	@InjectView(R.id.pull_to_refresh_listView)
	PullToRefreshListView mPullToRefreshListView;

	private ListView mListView;

	private OrderListAdapter mAdapter;
	/**
	 * This is the next page to request; requestData(mPage++) sends the current value and leaves it
	 * one higher.
	 */
	private int mPage = 1;

	private String payType;
	private String status;
	private String isComments;

	private OrderListDao dao;

	public static OrderListFragment newInstance(String payType, String status) {
		OrderListFragment fragment = new OrderListFragment();

		fragment.payType = payType;
		fragment.status = status;
		fragment.isComments = null;

		return fragment;
	}

	public static OrderListFragment newInstance(String payType, String status, String isComments) {
		OrderListFragment fragment = new OrderListFragment();

		fragment.payType = payType;
		fragment.status = status;
		fragment.isComments = isComments;

		return fragment;
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		super.onRequestSuccess(requestCode);
		mPullToRefreshListView.onRefreshComplete();
		showProgress(false);

		// Only requestCode 0 hands the dao's orders to the adapter; any other code just ends the
		// refresh and hides the progress.
		if (requestCode == 0) {
			mAdapter.setOrders(dao.getOrders());
		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		// The failed page is asked for again on the next pull.
		mPage--;
		showProgress(false);
		mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Uses the filter strings that newInstance stored; a null status or isComments is passed
		// on as null.
		dao = new OrderListDao(this, payType, status, isComments);

		showProgress(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		reLoadData();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.order_list_fragment, container, false);
	}

	private void reLoadData() {
		// Example: after pages 1 to 3 have loaded, mPage is 4. This resets it, empties the dao's
		// list, redraws the adapter, requests page 1 and leaves mPage at 2 for the next pull up.
		mPage = 1;
		dao.getOrders().clear();
		mAdapter.notifyDataSetChanged();
		dao.requestData(mPage++);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);

		mListView = mPullToRefreshListView.getRefreshableView();

		mAdapter = new OrderListAdapter(getActivity());
		mListView.setAdapter(mAdapter);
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
				dao.requestData(mPage++);
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
				// The click position is one ahead of the order index, so the row at position 1
				// opens the first order in the dao's list.
				intent.putExtra("order", dao.getOrders().get(position - 1));
				intent.putExtra("state", "1");
				startActivity(intent);
				AnimUtil.intentSlidIn(getActivity());
			}
		});

	}
}
