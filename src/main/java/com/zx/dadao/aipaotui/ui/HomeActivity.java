/*
 * Home screen that turns taps into launches of other screens. onCreate first checks AppHolder for
 * a chosen area. Without one, it hands off to StartActivity and closes. Otherwise it inflates
 * home_activity, binds the views and runs init, which fills the titles from the cached init info
 * and attaches listeners. On every resume, onResume relabels the login and register entries and
 * gives them their own listeners. The activity itself listens to the category and tab views, and
 * onClick turns each tap into a MainActivity launch with a tabId, or into a recharge or order
 * screen after a login check. Back must be pressed twice within two seconds to exit.
 */
package com.zx.dadao.aipaotui.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AndroidUtil;
import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.qrcode.QrCodeActivity;
import com.zx.dadao.aipaotui.ui.call.CallViewPagerFragment;
import com.zx.dadao.aipaotui.ui.my.ChongZhiActivity;
import com.zx.dadao.aipaotui.ui.my.LoginActivity;
import com.zx.dadao.aipaotui.ui.my.MyOrderActivity;
import com.zx.dadao.aipaotui.ui.my.RegisterActivity;
import com.zx.dadao.aipaotui.ui.my.TuiKuanActivity;
import com.zx.dadao.aipaotui.util.FormatTools;

public class HomeActivity extends MyTooBarActivity implements View.OnClickListener{
	@InjectView(R.id.home_caoshi_btn)
	RelativeLayout mHomeChaoshiBtn;
	@InjectView(R.id.home_tegong_btn)
	RelativeLayout mHomeTegongBtn;
	@InjectView(R.id.home_yaopin_btn)
	RelativeLayout mHomeYaopinBtn;
	@InjectView(R.id.home_dingzhi_btn)
	RelativeLayout mHomeDingzhiBtn;
	@InjectView(R.id.home_dingdan_btn)
	RelativeLayout mHomeDingdanBtn;
	@InjectView(R.id.home_chongzhi_btn)
	RelativeLayout mHomeChongzhiBtn;
	@InjectView(R.id.home_denglu_btn)
	LinearLayout mHomeLoginBtn;
	@InjectView(R.id.home_zhuce_btn)
	LinearLayout mHomeRegisterBtn;
	@InjectView(R.id.tabsLayout1)
	RelativeLayout mTabsLayout1;
	@InjectView(R.id.tabsLayout2)
	RelativeLayout mTabsLayout2;
	@InjectView(R.id.tabsLayout3)
	RelativeLayout mTabsLayout3;
	@InjectView(R.id.tabsLayout4)
	RelativeLayout mTabsLayout4;
	@InjectView(R.id.tabsLayout5)
	RelativeLayout mTabsLayout5;
	@InjectView(R.id.home_denglu_text)
	TextView mHomeLoginText;
	@InjectView(R.id.home_denglu_img)
	ImageView mHomeLoginImg;
	@InjectView(R.id.home_zhuce_text)
	TextView mHomeRegisterText;
	@InjectView(R.id.home_zhuce_img)
	ImageView mHomeRegisterImg;
	@InjectView(R.id.dingzhiTitle)
	TextView mDingzhiTitle;
	@InjectView(R.id.dingzhiDesc)
	TextView mDingzhiDesc;
	@InjectView(R.id.home_caoshi_imv)
	ImageView mhomeCaoshiImv;
	@InjectView(R.id.home_tegong_imv)
	ImageView mhomeTegongImv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calling finish() inside onCreate makes Android skip onStart and onResume. On this
		// branch, therefore, onResume never runs against unbound views.
		if(AppHolder.getInstance().getCurrentArea()==null){
			Intent intent=new Intent(HomeActivity.this, StartActivity.class);
			startActivity(intent);
			finish();
		}else{
			setContentView(R.layout.home_activity);
			// Binding must follow setContentView, because the views are looked up in the layout
			// that was just set.
			ButterKnife.inject(this);
			if(AppHolder.getInstance().getBdLocation()!=null){
				
			}
			init();
		}
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Passing false means a missing login only changes the labels here and never opens
		// LoginActivity. Because this runs on every resume, returning after logging in or out
		// flips the entries without recreating the screen.
		if(UiUtil.checkLogin(this,false)){
			mHomeLoginText.setText("退款");
			mHomeLoginImg.setImageResource(R.drawable.ico9);
			mHomeRegisterText.setText("客服");
			mHomeRegisterImg.setImageResource(R.drawable.ico10);
			// When logged in, the left entry opens TuiKuanActivity and the right entry dials the
			// service number.
			mHomeLoginBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent=new Intent(HomeActivity.this, TuiKuanActivity.class);
					startActivity(intent);
					AnimUtil.intentSlidIn(HomeActivity.this);
				}
			});
			mHomeRegisterBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// If the init info or its service number is null, the tap does nothing.
					if(AppHolder.getInstance().getInitInfo()!=null&&AppHolder.getInstance().getInitInfo().getServiceTel()!=null){
						AndroidUtil.dial(HomeActivity.this, AppHolder.getInstance().getInitInfo().getServiceTel());
					}
				}
			});
		}else{
			mHomeLoginText.setText("登录");
			mHomeLoginImg.setImageResource(R.drawable.ico7);
			mHomeRegisterText.setText("注册");
			mHomeRegisterImg.setImageResource(R.drawable.ico8);
			mHomeLoginBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent=new Intent(HomeActivity.this, LoginActivity.class);
					startActivity(intent);
					AnimUtil.intentSlidIn(HomeActivity.this);
				}
			});
			mHomeRegisterBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent=new Intent(HomeActivity.this, RegisterActivity.class);
					startActivity(intent);
					AnimUtil.intentSlidIn(HomeActivity.this);
				}
			});
		}
		
	}
	private void init(){
		// The image pager is added only when shout images exist and a recreated screen has not got
		// it back already; otherwise its slot stays empty.
		if(AppHolder.getInstance().getShoutImages()!=null
				&& getSupportFragmentManager().findFragmentById(R.id.viewpager_content)==null){
			FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
			ft.add(R.id.viewpager_content, CallViewPagerFragment.newInstance(AppHolder.getInstance().getShoutImages().getMinImages()));
			ft.commit();
		}
		getmTime().setText(AppHolder.getInstance().getInitInfo().getIndex_title());
		mDingzhiTitle.setText(AppHolder.getInstance().getInitInfo().getSr_title());
		mDingzhiDesc.setText(AppHolder.getInstance().getInitInfo().getSr_desc());
		mTabsLayout1.setOnClickListener(this);
		mTabsLayout2.setOnClickListener(this);
		mTabsLayout3.setOnClickListener(this);
		mTabsLayout4.setOnClickListener(this);
		mTabsLayout5.setOnClickListener(this);
		// Only an area whose enabled value is the string "1" gets clickable Chaoshi and Tegong
		// buttons. For any other value, including null, equals returns false. Both buttons then
		// stay without listeners and show the no_open image on a grey rounded background.
		if("1".equals(AppHolder.getInstance().getCurrentArea().getEnabled())){
			mHomeChaoshiBtn.setOnClickListener(this);
			mHomeTegongBtn.setOnClickListener(this);
		}else{
			mhomeCaoshiImv.setImageResource(R.drawable.no_open);
			mhomeTegongImv.setImageResource(R.drawable.no_open);
			mHomeChaoshiBtn.setBackgroundDrawable(FormatTools.set_corner_bg(15, Color.parseColor("#DDDDDD")));
			mHomeTegongBtn.setBackgroundDrawable(FormatTools.set_corner_bg(15, Color.parseColor("#DDDDDD")));
			
		}
		mHomeYaopinBtn.setOnClickListener(this);
		mHomeDingzhiBtn.setOnClickListener(this);
		// onResume runs after onCreate and replaces the login and register listeners set here, so
		// onClick never receives taps from those two views.
		mHomeLoginBtn.setOnClickListener(this);
		mHomeRegisterBtn.setOnClickListener(this);
		mHomeChongzhiBtn.setOnClickListener(this);
		mHomeDingdanBtn.setOnClickListener(this);
	}

	@Override
	public String setupToolBarTitle() {
		return getResources().getString(R.string.app_name);
	}
	@Override
	public void onClick(View v) {
		// The checks are separate ifs, but each view matches at most one of them, so a tap starts
		// at most one screen. Each category button shares a tabId with one tab. Chaoshi or tab 1
		// gives 0, Tegong or tab 2 gives 1, Yaopin or tab 3 gives 2, and Dingzhi or tab 4 gives 3.
		// Tab 5 alone gives 4.
		if(v==mHomeChaoshiBtn||v==mTabsLayout1){
			Intent intent=new Intent(HomeActivity.this, MainActivity.class);
			intent.putExtra("tabId", 0);
			startActivity(intent);
			AnimUtil.intentSlidIn(HomeActivity.this);
		}
		if(v==mHomeTegongBtn||v==mTabsLayout2){
			Intent intent=new Intent(HomeActivity.this, MainActivity.class);
			intent.putExtra("tabId", 1);
			startActivity(intent);
			AnimUtil.intentSlidIn(HomeActivity.this);
		}
		if(v==mHomeYaopinBtn||v==mTabsLayout3){
			Intent intent=new Intent(HomeActivity.this, MainActivity.class);
			intent.putExtra("tabId", 2);
			startActivity(intent);
			AnimUtil.intentSlidIn(HomeActivity.this);
		}
		if(v==mHomeDingzhiBtn||v==mTabsLayout4){
			Intent intent=new Intent(HomeActivity.this, MainActivity.class);
			intent.putExtra("tabId", 3);
			startActivity(intent);
			AnimUtil.intentSlidIn(HomeActivity.this);
		}
		if(v==mTabsLayout5){
			Intent intent=new Intent(HomeActivity.this, MainActivity.class);
			intent.putExtra("tabId", 4);
			startActivity(intent);
			AnimUtil.intentSlidIn(HomeActivity.this);
		}
		// Because && short-circuits, checkLogin runs only when this view was tapped, so the login
		// redirect fires only for this button. When the user is not logged in, checkLogin opens
		// LoginActivity and returns false, and ChongZhiActivity is not started.
		if(v==mHomeChongzhiBtn&&UiUtil.checkLogin(HomeActivity.this,true)){
			Intent intent=new Intent(HomeActivity.this, ChongZhiActivity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(HomeActivity.this);
		}
		if(v==mHomeDingdanBtn&&UiUtil.checkLogin(HomeActivity.this,true)){
			Intent intent=new Intent(HomeActivity.this, MyOrderActivity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(HomeActivity.this);
		}
	}
	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setImageResource(R.drawable.code_icon);
		leftButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(HomeActivity.this, QrCodeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		return true;
	}
	/**
	 * waitTime is the window in milliseconds for the second back press. touchTime holds the time
	 * of the last press that showed the toast. It starts at 0, so the first press always shows the
	 * toast.
	 */
	private long waitTime = 2000;
	private long touchTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: a press at 10000 ms sees 10000 - 0 >= 2000, so it shows the toast and stores
		// 10000. A press at 11500 ms then sees 1500 < 2000, so it finishes the screen and ends the
		// process. A press at 12500 ms would instead show the toast again. Returning true consumes
		// the key, so the default back action never closes the screen on the first press. Other
		// keys and actions go to super.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (KeyEvent.KEYCODE_BACK == keyCode) {
				long currentTime = System.currentTimeMillis(); // 获取系统时间
				if ((currentTime - touchTime) >= waitTime) { // 判断机制
					Toast.makeText(getApplicationContext(), "再按一次退出程序",
							Toast.LENGTH_SHORT).show();
					 touchTime = currentTime; // 保存第一次点击的系统时间
				} else {
					finish();
					System.exit(0);
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
