/*
 * Shows one product and runs its buy, cart, favourite, spec and water-ticket actions, with
 * ProductDetailDao doing each request and reporting back through onRequestSuccess or
 * onRequestFaild. onCreate sets the layout, injects the views and calls init, which reads
 * productId from the intent and wires every clickable view to onClick. onResume requests the
 * product each time the screen comes back. A code-0 reply passes through mHandler to
 * setDataToView, which copies dao.getData() into mDetail and fills the views. Most actions test
 * mDetail first, so before the first load they do nothing.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AndroidUtil;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ProductDetailDao;
import com.zx.dadao.aipaotui.entity.ProductDetail;
import com.zx.dadao.aipaotui.ui.UiUtil;
import com.zx.dadao.aipaotui.ui.adapter.ProductDetailPagerAdapter;
import com.zx.dadao.aipaotui.ui.my.AddAddressActivity;
import com.zx.dadao.aipaotui.ui.my.CartActivity;
import com.zx.dadao.aipaotui.ui.widget.ProductStandardDialogFragment;
import com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity;

import java.util.ArrayList;

/**
 * One onClick serves every button. The spec dialog reports picks through onStandardItemClick.
 */
public class ProductDetailActivity extends MyTooBarActivity implements
		View.OnClickListener,ProductStandardDialogFragment.OnStandardSelectedListener {

	@InjectView(R.id.viewpager)
	ViewPager mViewpager;
	@InjectView(R.id.indicator)
	CirclePageIndicator mIndicator;
	@InjectView(R.id.product_title)
	TextView mProductTitle;
	@InjectView(R.id.favor_img)
	ImageView mFavorImg;
	@InjectView(R.id.favorBtn)
	LinearLayout mFavorBtn;
	@InjectView(R.id.text_price)
	TextView mTextPrice;
	@InjectView(R.id.text_old_price)
	TextView mTextOldPrice;
	@InjectView(R.id.text_store)
	TextView mTextStore;
	@InjectView(R.id.num_minus_btn)
	ImageView mNumMinusBtn;
	@InjectView(R.id.text_product_num)
	TextView mTextProductNum;
	@InjectView(R.id.num_add_btn)
	ImageView mNumAddBtn;
	@InjectView(R.id.ratingbar)
	RatingBar mRatingBar;
	@InjectView(R.id.intro)
	TextView mIntro;
	@InjectView(R.id.lookDetail)
	TextView mLookDetail;
	@InjectView(R.id.addCartBtn)
	Button mAddCartBtn;
	@InjectView(R.id.jieSuanBtn)
	Button mJieSuanBtn;
	@InjectView(R.id.standard)
	TextView mStandard;
	@InjectView(R.id.standardBtn)
	LinearLayout mStandardBtn;
	@InjectView(R.id.toCartBtn)
	LinearLayout mToCartBtn;
	@InjectView(R.id.text_old_price_title)
	TextView mTextOldPriceTitle;

	@InjectView(R.id.waterpiao)
	Button mWaterpiao;

	/**
	 * mDetail stays null until the first code-0 reply reaches setDataToView. mNum is the quantity
	 * sent by both addToCart and jieSuan, and productId is the product that every reload asks for.
	 */
	private ProductDetailPagerAdapter mAdapter;
	private ProductDetailDao dao;
	private ProductDetail mDetail;
	/**
	 * Starts at 1, and minusNum never lets it drop below 1.
	 */
	private int mNum = 1;
	private String productId;

	private static final int HANDLER_NUM_CHANGE = 0;
	private static final int HANDLER_SET_DATA = 1;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so the
	 * view updates in handleMessage run on that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_NUM_CHANGE: {
				// mNum is concatenated with an empty string to get text, so setText takes it as
				// text rather than as a resource id.
				mTextProductNum.setText(mNum + "");
				break;
			}
			case HANDLER_SET_DATA:
				// setDataToView reads the product fresh from dao here rather than getting it
				// inside the message.
				setDataToView();

				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail_activity);
		ButterKnife.inject(this);
		init();
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		super.onRequestSuccess(requestCode);
		// The progress indicator is hidden for every request code before the code-specific work.
		showProgress(false);
		if (requestCode == 0) {
			mHandler.sendEmptyMessage(HANDLER_SET_DATA);
		}
		if (requestCode == 1) {
			// Code 1 marks the product favourited with value 2, the same value setDataToView and
			// onClick test.
			mDetail.setIsFavorites(2);
			mFavorImg.setImageResource(R.drawable.favored);
		}
		if (requestCode == 2) {
			MessageUtils.showLongToast(getApplicationContext(), "已加入购物车");
		}
		// Code 3 follows a successful jieSuan. The order fields the dao now holds go to
		// ProductBuyActivity as extras, with "from" set to "product" and "qrCode" set to "0".
		if (requestCode == 3) {
			Intent intent = new Intent(this, ProductBuyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("from", "product");
			bundle.putString("provide", dao.getProvide());
			bundle.putString("delivery", dao.getDelivery());
			bundle.putString("typeWater", dao.getTypeWater());
			bundle.putString("sysDateStart", dao.getSysDateStart());
			bundle.putString("sysDateEnd", dao.getSysDateEnd());
			bundle.putSerializable("address", dao.getOrderAddress());
			// The raw ArrayList cast lets the list go through putSerializable.
			bundle.putSerializable("productList",
					(ArrayList) dao.getOrderProducts());
			bundle.putDouble("totalPrice", dao.getOrderTotalPrice());
			bundle.putString("state", dao.getState());
			bundle.putString("qrCode", "0");
			intent.putExtras(bundle);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		}
		if (requestCode == 4) {
			// Code 4 sets the favourite value back to 1. Any value other than 2 counts as not
			// favourited.
			mDetail.setIsFavorites(1);
			mFavorImg.setImageResource(R.drawable.favor);
		}
		if (requestCode == 5) {
			MessageUtils.showLongToast(this, "成功领取水票");
			// The product is requested again, and the user's hasTicket becomes "1". Because
			// setDataToView shows mWaterpiao only while hasTicket is exactly "0", later loads hide
			// the button.
			dao.requestData(productId);
			AppHolder.getInstance().getUser().setHasTicket("1");
		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		// Error "204" is handled here: progress is hidden and the address screen opens. Every
		// other error goes to the base class.
		if (errorNo.equals("204")) {
			showProgress(false);
			Intent intent = new Intent(this, AddAddressActivity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else {
			super.onRequestFaild(errorNo, errorMessage);
		}
	}

	private void setDataToView() {
		// If dao has no product, mDetail becomes null and every view keeps its previous content.
		mDetail = dao.getData();
		if (mDetail != null) {
			mAdapter = new ProductDetailPagerAdapter(
					getSupportFragmentManager(), mDetail.getImageList());
			mViewpager.setAdapter(mAdapter);
			mViewpager.setCurrentItem(0);
			mIndicator.setViewPager(mViewpager);
			mIndicator.setRadius(15);
			mIndicator.setPageColor(0xffcccccc);
			mIndicator.setFillColor(0xff4ab9e7);

			mProductTitle.setText(mDetail.getTitle());
			mTextPrice.setText("￥" + mDetail.getPrice());
			// A negative old price hides both the value and its label. Zero or more shows it with
			// strike-through.
			if (mDetail.getOldPrice() < 0) {
				mTextOldPrice.setVisibility(View.GONE);
				mTextOldPriceTitle.setVisibility(View.GONE);
			} else {
				mTextOldPrice.setVisibility(View.VISIBLE);
				mTextOldPriceTitle.setVisibility(View.VISIBLE);
				mTextOldPrice.setText("￥" + mDetail.getOldPrice());
				// The strike-through flag is OR-ed into the existing paint flags, so flags already
				// set are kept.
				mTextOldPrice.getPaint().setFlags(
						mTextOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
			
			mTextStore.setText("库存：" + mDetail.getStock());

			//领水票
			if(AppHolder.getInstance().getUser()!=null && AppHolder.getInstance().getUser().getId()!=null && !AppHolder.getInstance().getUser().getId().equals("")){
				//已登陆状态下
				if("8a237b4e4c10b804014c10ed6c5f0043".equals(mDetail.getId())){
					// The ticket button shows only when a user with a non-empty id exists, this
					// product's id equals the fixed id, and hasTicket is exactly "0". A null or
					// any other value hides it.
					if("0".equals(AppHolder.getInstance().getUser().getHasTicket())){
						//没领过水票
						mWaterpiao.setVisibility(View.VISIBLE);
					}else{
						mWaterpiao.setVisibility(View.GONE);
					}
				}else{
					mWaterpiao.setVisibility(View.GONE);
				}
			}else{
				mWaterpiao.setVisibility(View.GONE);
			}
			// The rating bar is hidden on every load whatever the data holds.
			mRatingBar.setVisibility(View.GONE);
			mIntro.setText(mDetail.getSummary());
			// mNum is not reset, so the chosen quantity survives reloads, including the reload
			// after a spec change.
			mTextProductNum.setText(mNum + "");
			
			// TextUtils.isEmpty covers both null and "", and either case shows the no-spec label.
			if (TextUtils.isEmpty(mDetail.getStanName())) {
				mStandard.setText("无规格");
			} else {
				mStandard.setText(mDetail.getStanName());
			}
			if (mDetail.getIsFavorites() == 2) {
				// 已收藏
				mFavorImg.setImageResource(R.drawable.favored);
			} else {
				// 未收藏
				mFavorImg.setImageResource(R.drawable.favor);
			}
			// A stock of zero or less only changes the label here. The sold-out check that blocks
			// buying is repeated in onClick.
			if (mDetail.getStock() <= 0) {
				mJieSuanBtn.setText("卖光啦");
			} else {
				mJieSuanBtn.setText("立即购买");
			}
		}
	}

	private void addNum() {
		// There is no upper bound here, and stock is not checked against mNum.
		mNum++;
		mHandler.sendEmptyMessage(HANDLER_NUM_CHANGE);
	}

	private void minusNum() {
		// At 1 the press does nothing, and no message is sent.
		if (mNum > 1) {
			mNum--;
			mHandler.sendEmptyMessage(HANDLER_NUM_CHANGE);
		}

	}

	private void init() {
		// A missing "productId" extra leaves productId null, and that null is still passed to
		// requestData.
		productId = getIntent().getStringExtra("productId");
		dao = new ProductDetailDao(this, this);
		// The pager is half the device width tall, using integer division: a 1081-pixel-wide
		// screen gives 1081 * 1 / 2 = 540.
		mViewpager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				AndroidUtil.getDeviceWidth(this) * 1 / 2));
		mJieSuanBtn.setOnClickListener(this);
		// The spinner shown here is hidden by the first reply, since the request itself is only
		// sent from onResume.
		showProgress(true);
		mLookDetail.setOnClickListener(this);
		mFavorBtn.setOnClickListener(this);
		mNumAddBtn.setOnClickListener(this);
		mNumMinusBtn.setOnClickListener(this);
		mAddCartBtn.setOnClickListener(this);
		mStandardBtn.setOnClickListener(this);
		mToCartBtn.setOnClickListener(this);
		mWaterpiao.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, including return from the cart, login, address or buy
		// screens, so favourite state, stock and ticket state are re-fetched.
		dao.requestData(productId);
	}

	/**
	 * Switching a spec loads that spec's own product id, which becomes productId; mNum is left as
	 * it is.
	 */
	@Override
	public void onStandardItemClick(int position) {
		showProgress(true);
		// position indexes mDetail's spec list, the same list the dialog is built from in onClick.
		productId = mDetail.getStanList().get(position).getProductId();
		dao.requestData(productId);
	}

	@Override
	public void onClick(View v) {
		// Each branch is a separate if, but v is a single view, so at most one branch acts.
		// Because && short-circuits, checkLogin runs only when v is that branch's button.
		if (v == mJieSuanBtn && mDetail != null) {
			// Stock is tested before login, so a sold-out product shows its message even to a user
			// who is not logged in.
			if(mDetail.getStock()<=0){
				MessageUtils.showLongToast(getApplicationContext(), "该商品已无货");
			}else{
				//已登录状态下跳转到结算,否则跳转到登录
				if (UiUtil.checkLogin(this, true) && mDetail != null) {
					showProgressWithText(true, "正在提交");
					dao.jieSuan(mDetail.getId(),mNum);
				}
			}
		}
		if (v == mLookDetail) {
			Intent intent = new Intent(this, ProgressWebViewActivity.class);
			// The web screen still opens when mDetail is null, just without url or title extras.
			if (mDetail != null) {
				intent.putExtra("url", "http://apps.shop.example:8080/"
						+ mDetail.getDetail());
				intent.putExtra("title", "商品介绍");
			}
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		}
		if (v == mFavorBtn && UiUtil.checkLogin(this, true)) {
			// 已登录状态下收藏
			if (mDetail != null) {
				// 2 means favourited, so the press removes the favourite. The code-4 and code-1
				// replies then set the value and icon.
				if (mDetail.getIsFavorites() == 2) {
					// 已收藏--取消收藏
					showProgressWithText(true, "正在取消收藏");
					dao.deleteFavor(mDetail.getId());
				} else {
					// 未收藏--点击后加入收藏
					showProgressWithText(true, "正在加入收藏");
					dao.addFavor(mDetail.getId());
				}
			}
		}
		if (v == mToCartBtn && UiUtil.checkLogin(this, true)) {
			Intent intent = new Intent(this, CartActivity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		}

		// The quantity buttons need neither login nor loaded data.
		if (v == mNumAddBtn) {
			addNum();
		}
		if (v == mNumMinusBtn) {
			minusNum();
		}
		if (v == mAddCartBtn && UiUtil.checkLogin(this, true)) {
			if (mDetail != null) {
				showProgressWithText(true, "正在提交");
				dao.addToCart(mDetail.getId(), mNum);
			}
		}
		if (v == mStandardBtn) {
			// Reads dao.getData() instead of mDetail. A missing product or spec list gives the
			// no-spec message.
			if (dao.getData() != null && dao.getData().getStanList() != null) {
				ProductStandardDialogFragment dialog = ProductStandardDialogFragment
						.newInstance(dao.getData().getStanList());
				dialog.show(getSupportFragmentManager(), "dialog");
			} else {
				MessageUtils.showLongToast(getApplicationContext(), "无规格");
			}
		}
	
		//领取水票
		if(v==mWaterpiao && UiUtil.checkLogin(this, true)){
			//判断是否设置门牌,去设置门牌
			if("0".equals(AppHolder.getInstance().getUser().getHasAddress())){
				// A hasAddress of "0" sends the user to add an address. Any other value claims the
				// ticket, and success arrives as code 5.
				Intent intent = new Intent(this, AddAddressActivity.class);
				startActivity(intent);
				AnimUtil.intentSlidIn(this);
			}else{
				//领取
				showProgress(true);
				dao.getWaterPiao();
			}
		}
	}

	@Override
	public String setupToolBarTitle() {
		// Fixed title for the toolbar.
		return "商品详情";
	}

	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		// Back arrow that acts like the system back key.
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
		// Home icon that leaves through the base class's toHomePage.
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
