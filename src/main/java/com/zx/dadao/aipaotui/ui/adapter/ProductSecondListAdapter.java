/*
 * Adapter over any list of SecondCategory or a subtype, each shown as a tile with a colored
 * background, an icon and a name. Tiles reuse views through a holder cached in the tag; the color
 * comes from the item or falls back to a fixed default.
 */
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
import com.zx.dadao.aipaotui.entity.SecondCategory;

import java.util.List;

/**
 * Tiles of categories (the second-level ones of an imported-goods category); tile i shows element i.
 */
public class ProductSecondListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Protected and wildcard-typed so TegongListAdapter can assign its FirstCategory list here.
	 */
	protected List<? extends SecondCategory> mData;

	public ProductSecondListAdapter(Context aContext, List<? extends SecondCategory> data) {
		this.mContext = aContext;
		this.mData = data;
	}

	@Override
	public int getCount() {
		// A null list, as TegongListAdapter starts with, shows no tiles.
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

		SecondCategory category = mData.get(position);
		// Only an exact empty string takes the default; any other value goes to Color.parseColor,
		// which throws IllegalArgumentException for text it cannot parse.
		if (!"".equals(category.getBackColor())){
			viewHolder.mlist_itms_ly_bg.setBackgroundColor(Color.parseColor(category.getBackColor()));
		}else{
			viewHolder.mlist_itms_ly_bg.setBackgroundColor(Color.parseColor("#3CB6E8"));
		}
		// The image path is appended to a fixed base address; the placeholder fills the icon until
		// the image loads.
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
