/*
 * Shows the orders paid from the account as four swipeable list pages, each an OrderListFragment
 * built with "MONEY" and a different second or third argument. A radio group and the view pager
 * are kept in step both ways: checking a radio moves the pager to the matching page, and a
 * selected page checks the matching radio. The toolbar gets a back button and a home button.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.ui.adapter.OrderViewPagerAdapter;

/**
 * @ClassName: OrderAccountActivity
 * @Description: 账户支付订单（选项卡）
 */
public class OrderAccountActivity extends MyTooBarActivity  {

	@InjectView(R.id.radio_all) RadioButton mRadioAll;
	@InjectView(R.id.radio_wait_pay) RadioButton mRadioWaitPay;
	@InjectView(R.id.radio_wait_receive) RadioButton mRadioWaitReceive;
	@InjectView(R.id.radio_wait_comment) RadioButton mRadioWaitComment;
	@InjectView(R.id.radio_group) RadioGroup mRadioGroup;
	@InjectView(R.id.viewpager)
	ViewPager mViewpager;
	/**
	 * Pages are keyed 0 to 3 by position, and both switches below rely on these same indices.
	 */
	SparseArray<Fragment> fragments = new SparseArray<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_account_activity);
		ButterKnife.inject(this);
		init();
	}

	private void init() {
		fragments.put(0, OrderListFragment.newInstance("MONEY", null));
		fragments.put(1, OrderListFragment.newInstance("MONEY", "UNPAY"));
		fragments.put(2, OrderListFragment.newInstance("MONEY", "UNSEND"));
		// Page 3 uses the three-argument factory, passing "1" as the third argument and null as
		// the second.
		fragments.put(3, OrderListFragment.newInstance("MONEY", null,"1"));
		// This check happens before the radio group listener is attached, so it triggers no page
		// change; the pager starts on page 0 anyway.
		mRadioAll.setChecked(true);
		mViewpager.setAdapter(new OrderViewPagerAdapter(getSupportFragmentManager(), fragments));
		mViewpager.setOnPageChangeListener(new FragmentOnPageChangeListener());
		// A limit of 5 covers all four pages, so once a fragment is built it is not torn down
		// while swiping.
		mViewpager.setOffscreenPageLimit(5);
		// Radio to page; the reverse path is in FragmentOnPageChangeListener. The echo between the
		// two listeners ends because checking an already checked radio, or selecting the current
		// page, fires no further callback.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio_all:
					mViewpager.setCurrentItem(0);
					break;
				case R.id.radio_wait_pay:
					mViewpager.setCurrentItem(1);
					break;
				case R.id.radio_wait_receive:
					mViewpager.setCurrentItem(2);
					break;
				case R.id.radio_wait_comment:
					mViewpager.setCurrentItem(3);
					break;
				default:
					break;
				}	
			}
		});
	}
	
	@Override
	public String setupToolBarTitle() {
		return "账户支付订单";
	}

	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setImageResource(R.drawable.toolbar_back);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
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
			public void onClick(View arg0) {
				toHomePage();
			}
		});
		return true;
	}
	
	public class FragmentOnPageChangeListener implements ViewPager.OnPageChangeListener{
		@Override
		public void onPageScrollStateChanged(int arg0) {}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}
		
		@Override
		public void onPageSelected(int index) {
			switch (index) {
			case 0:
				mRadioGroup.check(R.id.radio_all);
				break;
			case 1:
				mRadioGroup.check(R.id.radio_wait_pay);
				break;
			case 2:
				mRadioGroup.check(R.id.radio_wait_receive);
				break;
			case 3:
				mRadioGroup.check(R.id.radio_wait_comment);
				break;	
			default:
				break;
			}
		}
	}
	
}
