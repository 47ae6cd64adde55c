/*
 * Lists the sub-categories of one first-level category, given at construction, as rows with a
 * colored background, an icon and a name. getView inflates or reuses a row, then sets its
 * background from the sub-category's color string or a fixed fallback color. It then loads the
 * icon from a fixed host prefix plus the image path.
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
import com.zx.dadao.aipaotui.entity.FirstCategory;
import com.zx.dadao.aipaotui.entity.SecondCategory;

public class ProductSecondTegongListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Set only by the constructor; with no setter, showing a different category needs a new
	 * adapter.
	 */
	private FirstCategory mData;

	public ProductSecondTegongListAdapter(Context aContext, FirstCategory mFirstCategory) {
		this.mContext = aContext;
		this.mData = mFirstCategory;
	}

	@Override
	public int getCount() {
		// Counts the sub-categories of the stored category; with no category the list is empty.
		return mData == null ? 0 : mData.getSecond().size();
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

		SecondCategory category = mData.getSecond().get(position);
		// An empty color string selects the fallback. Any other value goes to Color.parseColor,
		// which accepts forms such as #RRGGBB and throws on a string it cannot parse.
		if (!"".equals(category.getBackColor())){
			viewHolder.mlist_itms_ly_bg.setBackgroundColor(Color.parseColor(category.getBackColor()));
		}else{
			viewHolder.mlist_itms_ly_bg.setBackgroundColor(Color.parseColor("#3CB6E8"));
		}

		// The load starts on every bind so a reused row gets its current icon, and the placeholder
		// shows until the icon arrives.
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
		@InjectView(R.id.intro)
		TextView mIntro;


		ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}

}
