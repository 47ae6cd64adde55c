/*
 * Grid adapter over a product list supplied after construction; setData swaps the list reference
 * and asks the grid to redraw, and each cell binds image, title and price through a holder cached
 * in the view's tag.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.Product;

import java.util.List;

/**
 * Grid of products, each with an image, title and price. Cell i shows element i of the list given
 * to setData.
 */
public class ProductGridListAdapter extends BaseAdapter {

	private Context mContext;

	private List<Product> mData;

	/**
	 * The list starts null, so the grid shows no cells until setData is called.
	 */
	public ProductGridListAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Stores the caller's list itself; later changes to that list need another setData or
	 * notifyDataSetChanged to show.
	 */
	public void setData(List<Product> data) {
		mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return no real data, so click handlers take the product from the
		// list by position.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.product_grid_list_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Product product = mData.get(position);
		Arad.imageLoader.load("http://images.example:8080/" + product.getImage()).placeholder(R.drawable.default_image).into(viewHolder.mImg);
		viewHolder.mTitle.setText(product.getTitle());
		viewHolder.mPrice.setText("\uffe5" + product.getPrice());

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.img)
		ImageView mImg;
		@InjectView(R.id.title)
		TextView mTitle;
		@InjectView(R.id.price)
		TextView mPrice;

		ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}

}
