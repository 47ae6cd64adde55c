/*
 * Shopping cart screen: it loads cart groups from CartDao on every resume and shows them in an
 * expandable list whose groups stay open. It keeps the select-all box and a locally computed total
 * in step with each item's check state. On checkout it sends the ids of the checked items to the
 * dao and then opens ProductBuyActivity with the order the dao returns. The adapter calls
 * adapterNotify with the current data, and the dao reports through onRequestSuccess with code 0
 * for the loaded cart, 1 for a server-side total and 2 when checkout is ready.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.CartDao;
import com.zx.dadao.aipaotui.entity.Cart;
import com.zx.dadao.aipaotui.entity.CartItem;
import com.zx.dadao.aipaotui.ui.adapter.CartExpandListAdapter;
import com.zx.dadao.aipaotui.ui.product.ProductBuyActivity;
import com.zx.dadao.aipaotui.util.Arith;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CartActivity extends MyTooBarActivity implements
		CartExpandListAdapter.CartAdapterChangeListener, View.OnClickListener {


	@InjectView(R.id.allCheckBox)
	CheckBox mAllCheckBox;
	@InjectView(R.id.textTotalPrice)
	TextView mTextTotalPrice;
	@InjectView(R.id.jieSuanBtn)
	Button mJieSuanBtn;
	@InjectView(R.id.expandableListView)
	ExpandableListView mExpandableListView;

	private CartDao dao;

	private CartExpandListAdapter mAdapter;

	/**
	 * Message code that tells mHandler to write mTotalPrice into the total label.
	 */
	private final int HANDLER_CALCULATE_TOTAL_PRICE = 0;

	/**
	 * Sum of count times price over the checked items, rebuilt from zero on every
	 * calculatePriceByLocal call.
	 */
	private double mTotalPrice = 0.0d;

	/**
	 * Created with the no-argument constructor while the activity is built, so it handles messages
	 * on the main thread, where the label may be changed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == HANDLER_CALCULATE_TOTAL_PRICE) {
				mTextTotalPrice.setText("￥" + mTotalPrice);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart_activity);
		ButterKnife.inject(this);
		init();
	}

	@Override
	public void adapterNotify(List<Cart> data) {

		// 统计本地计算价格
		 calculatePriceByLocal(data);

		checkBoxState(data);

	}

	/**
	 * The box ends up checked only if every item in every group with a non-null list is checked; a
	 * cart with no items leaves it checked.
	 */
	private void checkBoxState(List<Cart> data) {
		boolean allCheck = true;

		for (Cart c : data) {
			if(c.getList() != null){
				for (CartItem item : c.getList()) {
					if (!item.isCheck()) {
						allCheck = false;
					}
				}
			}
		}

		mAllCheckBox.setChecked(allCheck);
	}

	/**
	 * For example, checked items 2 × 3.5 and 1 × 4.0 plus an unchecked 1 × 10.0 give 11.0, shown
	 * as "￥11.0"; each product comes from Arith.mul.
	 */
	private void calculatePriceByLocal(List<Cart> data) {
		mTotalPrice = 0;
		for (Cart c : data) {
			if(c.getList() != null){
				for (CartItem item : c.getList()) {
					if (item.isCheck()) {
						mTotalPrice += (Arith.mul(item.getCount(), item.getPrice()));
					}
				}

			}
		}
		mHandler.sendEmptyMessage(HANDLER_CALCULATE_TOTAL_PRICE);
	}

	/**
	 * 通过http获取总价格
	 */
	private void calculatePriceByHttp(List<Cart> data) {
		// The set drops repeated ids. With none checked, the label is set to zero without a
		// request; otherwise the dao's answer arrives as code 1.
		Set<String> ids = new HashSet<String>();

		for (Cart c : data) {
			if(c.getList() != null){
				for (CartItem item : c.getList()) {
					if (item.isCheck()) {
						ids.add(item.getId());
					}
				}
			}
		}
		if (ids.size() > 0) {
			dao.calculateTotalPrice(ids);
		} else {
			mTextTotalPrice.setText("￥0.0");
		}
	}


	@Override
	public void onRequestSuccess(int requestCode) {
		super.onRequestSuccess(requestCode);
		showProgress(false);

		if (requestCode == 0) {
			// A new adapter is built on each load and every group is expanded; the group-click
			// handler in init keeps them from collapsing.
			mAdapter = new CartExpandListAdapter(this, dao.getData(), this, dao);
			mExpandableListView.setAdapter(mAdapter);
			for (int i = 0; i < mAdapter.getGroupCount(); i++) {
				mExpandableListView.expandGroup(i);
			}
			mAdapter.notifyDataSetChanged();
		}

		if (requestCode == 1) {
			mTextTotalPrice.setText("￥" + dao.getTotalPrice());
		}

		if (requestCode == 2) {
			// The order address, products, cart list, total and state all come from the dao's
			// checkout answer. The cart screen then finishes, so going back from the buy screen
			// skips it.
			Intent intent = new Intent(this, ProductBuyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("from", "cart");
			bundle.putSerializable("address", dao.getOrderAddress());
			bundle.putSerializable("productList", (ArrayList) dao.getOrderProducts());
			bundle.putSerializable("cartList", (ArrayList<Cart>) dao.getData());
			bundle.putDouble("totalPrice", dao.getOrderTotalPrice());
			bundle.putString("state", dao.getmState());
			intent.putExtras(bundle);

			startActivity(intent);
			AnimUtil.intentSlidIn(this);
			finish();
		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		super.onRequestFaild(errorNo, errorMessage);
		// Clears the loaded cart so the list shows empty after a failure; before the first load
		// mAdapter is null and nothing is cleared.
		if (mAdapter != null) {
			dao.getData().clear();
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		dao.requestData();
	}

	private void init() {

		getmTitle().setText("购物车");
		dao = new CartDao(this);
		showProgress(true);

		// Returning true consumes each group click, so the groups can never be collapsed by
		// tapping them.
		mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});

		mAllCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 如果ckecked为true，把所有的数据都改为true；如果为false，把所有的数据都改为false
				if (mAllCheckBox.isChecked()) {
					for (Cart c : dao.getData()) {
						if(c.getList() != null){
							for (CartItem item : c.getList()) {
								item.setCheck(true);
							}
						}
					}
				} else {
					for (Cart c : dao.getData()) {
						if(c.getList() != null){
							for (CartItem item : c.getList()) {
								item.setCheck(false);
							}
						}
					}
				}

				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
			}
		});

		mJieSuanBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mJieSuanBtn) {
			// Collects the checked item ids in the same way as calculatePriceByHttp. With none
			// checked, it shows a toast and leaves for the home page instead of calling jieSuan.
			Set<String> ids = new HashSet<String>();
			for (Cart c : dao.getData()) {
				if(c.getList() != null){
					for (CartItem item : c.getList()) {
						if (item.isCheck()) {
							ids.add(item.getId());
						}
					}
				}
			}
			showProgress(true);
			if (ids.size() == 0) {
				MessageUtils.showLongToast(getApplicationContext(), "购物车为空");
				toHomePage();
				finish();
			} else {
				dao.jieSuan(ids);
			}
		}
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
