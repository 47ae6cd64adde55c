package com.zx.dadao.aipaotui.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.FirstCategory;

import java.util.List;

/**
 * Tiles of the special-supply first-level categories; tile i shows element i of the list given to
 * setmData.
 */
public class TegongListAdapter extends BaseAdapter {

	private Context mContext;
	private List<FirstCategory> mData;

	public TegongListAdapter(Context aContext) {
		this.mContext = aContext;
	}

	public void setmData(List<FirstCategory> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.tegong_list_item,parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		FirstCategory category = mData.get(position);
		if (!"".equals(category.getBackColor())){
			viewHolder.mlist_itms_ly_bg.setBackgroundColor(Color.parseColor(category.getBackColor()));
		}else{
			viewHolder.mlist_itms_ly_bg.setBackgroundColor(Color.parseColor("#3CB6E8"));
		}
		Arad.imageLoader.load("http://images.example:8080/" + category.getImage()).placeholder(R.drawable.noloading_bg).into(viewHolder.mIcon);
		viewHolder.mTitle.setText(category.getName());

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.list_itms_ly_bg)
		LinearLayout mlist_itms_ly_bg;
		@InjectView(R.id.icon)
		ImageView mIcon;
		@InjectView(R.id.title)
		TextView mTitle;

		ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}

}
