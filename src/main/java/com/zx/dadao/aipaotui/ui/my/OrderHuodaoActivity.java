/*
 * Shows three OrderListFragment pages for the "UNLINE" pay type in a ViewPager, and keeps the
 * pager and a row of three radio buttons on the same index. onCreate inflates the layout and binds
 * the views through ButterKnife. Only then does it run init, which uses those bound fields.
 * Checking a button moves the pager to its page, and selecting a page checks its button, for
 * indices 0 to 2. The toolbar shows a fixed title, a back button and a home button.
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

public class OrderHuodaoActivity extends MyTooBarActivity {

	@InjectView(R.id.radio_all)
	RadioButton mRadioAll;
	@InjectView(R.id.radio_wait_receive)
	RadioButton mRadioWaitReceive;
	@InjectView(R.id.radio_wait_comment)
	RadioButton mRadioWaitComment;
	@InjectView(R.id.radio_group)
	RadioGroup mRadioGroup;

	/**
	 * Pages are keyed by pager index, and both listeners below map these same keys to buttons.
	 */
	SparseArray<Fragment> fragments = new SparseArray<Fragment>();
	@InjectView(R.id.viewpager)
	ViewPager mViewpager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_huodao_activity);
		ButterKnife.inject(this);

		init();
	}

	private void init() {

		// Page 0 passes a null status to list every status, page 1 passes "UNSEND", and page 2
		// passes "1" as isComments.
		fragments.put(0, OrderListFragment.newInstance("UNLINE", null));
		fragments.put(1, OrderListFragment.newInstance("UNLINE", "UNSEND"));
		fragments.put(2, OrderListFragment.newInstance("UNLINE", null, "1"));

		// This is checked before the group listener is attached, so it does not call
		// setCurrentItem.
		mRadioAll.setChecked(true);

		mViewpager.setAdapter(new OrderViewPagerAdapter(getSupportFragmentManager(), fragments));
		// A limit of 5 is more than the three pages, so every page stays attached once it is
		// created.
		mViewpager.setOffscreenPageLimit(5);

		mViewpager.setOnPageChangeListener(new FragmentOnPageChangeListener());

		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio_all:
					mViewpager.setCurrentItem(0);
					break;
				case R.id.radio_wait_receive:
					mViewpager.setCurrentItem(1);
					break;
				case R.id.radio_wait_comment:
					mViewpager.setCurrentItem(2);
					break;
				}
			}
		});

	}

	public class FragmentOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageSelected(int index) {
			switch (index) {
			case 0:
				mRadioGroup.check(R.id.radio_all);
				break;
			case 1:
				mRadioGroup.check(R.id.radio_wait_receive);
				break;
			case 2:
				mRadioGroup.check(R.id.radio_wait_comment);
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

	};

	@Override
	public String setupToolBarTitle() {
		return "货到付款订单";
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
