/*
 * Loads delivery areas for the coordinates passed in the Intent and may log in again with stored
 * credentials. Once both finish, it shows a bottom popup listing the areas. Two pieces of shared
 * state gate that popup: chooseAreaBottomPop, built when the area list arrives, and isLoginFinish,
 * set when login completes, fails or is skipped. Each completion posts HANDLER_SHOW_POP, so
 * whichever finishes last actually shows it. Choosing an area stores it in AppHolder and replaces
 * this screen with HomeActivity.
 */
package com.zx.dadao.aipaotui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ChooseAreaDao;
import com.zx.dadao.aipaotui.dao.LoginDao;
import com.zx.dadao.aipaotui.entity.Area;
import com.zx.dadao.aipaotui.ui.widget.ChooseAreaBottomPop;
import com.zx.dadao.aipaotui.update.UpdateUtil;

public class ChooseAreaActivity extends MyTooBarActivity {

	@InjectView(R.id.address)
	TextView mAddress;
	@InjectView(R.id.layout)
	LinearLayout mLayout;
	@InjectView(R.id.no_area)
	TextView mNoArea;

	private double mapx, mapy;
	private ChooseAreaDao dao;
	private ChooseAreaBottomPop chooseAreaBottomPop;
	private final int HANDLER_SHOW_POP = 0;
	private boolean isLoginFinish = false;
	private LoginDao loginDao;
	
	/**
	 * Created during field setup, so it is bound to the main thread's looper. The early return
	 * drops the message until both conditions hold, and drops duplicates once the popup is
	 * showing. Example: areas arrive first, so the popup is built but isLoginFinish is false and
	 * the handler returns. Login success follows, and the second message shows the popup.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == HANDLER_SHOW_POP) {
				if (chooseAreaBottomPop == null || isLoginFinish == false || chooseAreaBottomPop.isShowing()) {
					return;
				}
				showProgress(false);
				if (!UpdateUtil.checkVersionByCode(ChooseAreaActivity.this,
						AppHolder.getInstance().getVersionInfo(), false, true)) {

				}
				chooseAreaBottomPop.showAtLocation(mLayout, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0,
						0);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_area_acitivty);
		ButterKnife.inject(this);

		init();
	}

	private void init() {
		// Missing extras give 0 for each coordinate.
		mapx = getIntent().getDoubleExtra("mapx", 0);
		mapy = getIntent().getDoubleExtra("mapy", 0);
		mAddress.setText(getIntent().getStringExtra("address"));
		dao = new ChooseAreaDao(this);
		loginDao = new LoginDao(this,getApplicationContext());
		// The progress indicator stays up until the handler hides it just before showing the
		// popup.
		showProgress(true);
		dao.requestArea(mapx, mapy);
		
		String username = Arad.preferences.getString("userName");
		String password = Arad.preferences.getString("password");
		String loginState = Arad.preferences.getString("loginState");
		
		// Logs in again only when a user name is stored and loginState equals "LOGIN_STATE_LOGIN".
		// The password is not checked for emptiness.
		if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(loginState) && loginState.equals("LOGIN_STATE_LOGIN")){
			loginDao.login(username, password);
		}else{
			//不需要自动登录，登录完成默认设置为true
			isLoginFinish = true;
		}
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		super.onRequestSuccess(requestCode);
		// Request code 0 is handled as login completion and code 1 as the area result.
		if(requestCode == 0){
			isLoginFinish = true;
			mHandler.sendEmptyMessage(HANDLER_SHOW_POP);
		}
		if (requestCode == 1) {
			// A null or empty list leaves chooseAreaBottomPop null, so the handler never shows a
			// popup and only the no-area text appears.
			if (dao.getAreaList() != null && dao.getAreaList().size() > 0) {
				chooseAreaBottomPop = new ChooseAreaBottomPop(this,
						dao.getAreaList(),
						new ChooseAreaBottomPop.AreaItemClickListener() {
							@Override
							public void onItemClick(int position) {
								// position indexes the dao's current list, so that list must match
								// the one the popup was built from.
								AppHolder.getInstance().setCurrentArea(
										dao.getAreaList().get(position));
								toMain();
							}
						});
				mHandler.sendEmptyMessage(HANDLER_SHOW_POP);
			} else {
				mNoArea.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		super.onRequestFaild(errorNo, errorMessage);
		// Does not tell apart which request failed. Any failure marks login finished and reveals
		// the no-area text. If the areas had already loaded, the posted message still shows the
		// popup, so both can be visible at once.
		isLoginFinish = true;
		mHandler.sendEmptyMessage(HANDLER_SHOW_POP);
		mNoArea.setVisibility(View.VISIBLE);
	}

	private void toMain() {
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
		AnimUtil.intentSlidIn(this);
		// Finishing removes this screen, so going back from HomeActivity does not return here.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Dismisses a showing popup first so its window is not left attached after the activity is
		// gone.
		if (chooseAreaBottomPop != null && chooseAreaBottomPop.isShowing()) {
			chooseAreaBottomPop.dismiss();
		}
		super.onDestroy();
	}
}
