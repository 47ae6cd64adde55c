/*
 * Splash step that gets the device's position before an area is chosen. onCreate binds the views,
 * starts a looping location animation, registers a listener on the shared LocationUtil and asks it
 * for a fix. The first usable fix is stored in AppHolder. It is then passed as address, longitude
 * and latitude to ChooseAreaActivity, and this screen closes.
 */
package com.zx.dadao.aipaotui.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.ui.baidu.LocationUtil;

public class StartActivity extends MyTooBarActivity {
	@InjectView(R.id.locate_img)
	ImageView mLocateImg;
	@InjectView(R.id.tip)
	TextView mTip;
	private LocationClient mLocationClient;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
		ButterKnife.inject(this);
		init();
	}
	
	private void init(){
		
		startLocate();
	}
	
	private void startLocate(){
		mLocateImg.setImageResource(R.drawable.locate_anim);
		// The cast assumes locate_anim is an AnimationDrawable. setOneShot(false) makes the
		// animation loop until the screen closes.
		AnimationDrawable animationDrawable = (AnimationDrawable)mLocateImg.getDrawable();
		animationDrawable.setOneShot(false);
		animationDrawable.start();
		mTip.setText("定位中...");
		LocationUtil.getInstance().setLocationListener(new BDLocationListener() {
			
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				// A zero longitude is treated as no fix, so the request keeps running. canIntent
				// is cleared before navigating, so a later callback that arrives before finish()
				// takes effect does nothing.
				if(bdLocation!=null&&canIntent&&bdLocation.getLongitude()!=0){
					canIntent=false;
					AppHolder.getInstance().setBdLocation(bdLocation);
					toChooseAreaPage(bdLocation);
				}
			}
		});
		LocationUtil.getInstance().requestLocation();
	}
	private boolean canIntent=true;
	private void toChooseAreaPage(BDLocation bdLocation) {
		Intent intent=new Intent(StartActivity.this, ChooseAreaActivity.class);
		intent.putExtra("address",bdLocation.getAddrStr());
		// mapx carries the longitude and mapy the latitude, both as doubles.
		intent.putExtra("mapx",bdLocation.getLongitude());
		intent.putExtra("mapy",bdLocation.getLatitude());
		startActivity(intent);
		AnimUtil.intentSlidIn(StartActivity.this);
		finish();
	}

	private void toMain() {
		Intent intent=new Intent(this,HomeActivity.class);
		startActivity(intent);
		AnimUtil.intentSlidIn(this);
		this.finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops location updates whenever the screen leaves view, including after the hand-off;
		// onRestart starts them again.
		LocationUtil.getInstance().stopLocation();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LocationUtil.getInstance().requestLocation();
	}
}
