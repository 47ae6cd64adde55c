/*
 * Shows saved favorites in a grid, each cell with a sized image, name, price and delete control.
 * setData swaps in the list and redraws; getView inflates or reuses a cell and binds it. Tapping
 * delete shows a progress message on the owning activity and passes the item's id to the data
 * access object. The adapter itself removes nothing; the grid changes only when setData is called
 * again.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.AndroidUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.dao.MyFavorDao;
import com.zx.dadao.aipaotui.entity.MyFavor;
import com.zx.dadao.aipaotui.ui.my.MyFavorActivity;

import java.util.List;

public class MyFavorGridListAdapter extends BaseAdapter {

	/**
	 * Typed as the favorites activity because the delete handler needs its progress display.
	 */
	private MyFavorActivity mActivity;

	private List<MyFavor> mData;

	 private MyFavorDao dao;

	public MyFavorGridListAdapter(MyFavorActivity activity,MyFavorDao dao) {
		this.mActivity = activity;
		this.dao = dao;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	public void setData(List<MyFavor> data) {
		mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.myfavor_grid_list_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final MyFavor favor = mData.get(position);

		// Image height is half the device width minus 50, using integer division. A width of 1080
		// gives 540 - 50 = 490, and 1081 gives the same.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.getDeviceWidth(mActivity)*1/2 - 50);
		viewHolder.mImg.setLayoutParams(lp);
		// The stored image path is appended to a fixed host prefix, and a placeholder shows until
		// loading finishes.
		Arad.imageLoader.load("http://images.example:8080/" + favor.getImage()).placeholder(R.drawable.default_image).into(viewHolder.mImg);
		viewHolder.mTitle.setText(favor.getInfoName());
		// The price is concatenated as-is after a fixed symbol prefix, with no number formatting.
		viewHolder.mPrice.setText("\uffe5" + favor.getPrice());

		// Replaced on each bind so that the handler captures the favorite at the current position.
		viewHolder.mDelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.showProgressWithText(true, "正在删除");
				dao.deleteFavor(favor.getInfoId());
			}
		});


		return convertView;
	}


	static class ViewHolder {
		@InjectView(R.id.img)
		ImageView mImg;
		@InjectView(R.id.title)
		TextView mTitle;
		@InjectView(R.id.price)
		TextView mPrice;

		@InjectView(R.id.delBtn)
		TextView mDelBtn;


		ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}

}
