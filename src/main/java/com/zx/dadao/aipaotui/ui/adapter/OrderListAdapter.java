/*
 * Lists orders as rows showing the order number, status, total and a summary of one product.
 * setOrders replaces the list and redraws; getView inflates or reuses a row, reads the holder from
 * the row's tag and fills it from the order at that position. Product images load from a fixed
 * host prefix plus the product's image path, with a placeholder shown until they arrive.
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
import com.zx.dadao.aipaotui.entity.Order;
import com.zx.dadao.aipaotui.entity.Product;

import java.util.List;

public class OrderListAdapter extends BaseAdapter{

	/**
	 * Null until setOrders is called, which makes getCount report zero.
	 */
	private List<Order> orders;

	private Context mContext;

	public OrderListAdapter(Context context) {
		this.mContext = context;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.order_list_item,parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Order order = orders.get(position);

		// The order number follows a fixed label, and the status text is shown exactly as
		// received.
		viewHolder.mOrderNum.setText("订单编号："+order.getOrdernum());
		viewHolder.mOrderState.setText(order.getStatus());
		// The total shows the order's origin value after the same fixed symbol prefix used for the
		// product price.
		viewHolder.mOrderTotalPrice.setText("\uffe5" + order.getOrigin());
		// The first product is shown, or none when the order has no products. Later products are
		// not shown.
		if (order.getProductList() != null && order.getProductList().size() > 0) {
			Product product = order.getProductList().get(0);
			Arad.imageLoader.load("http://images.example:8080/" + product.getImage()).placeholder(R.drawable.default_image).into(viewHolder.mProductImage);
			viewHolder.mProductName.setText(product.getTitle());
			// The count shows as x followed by the number, for example x3 for three units.
			viewHolder.mProductNum.setText("x" + product.getCount()) ;
			viewHolder.mProductPrice.setText("\uffe5" + product.getPrice());
		} else {
			// Cancelling any pending load keeps an image requested for an earlier order from
			// arriving late in this reused row. The placeholder and the empty texts then clear the
			// old product.
			Arad.imageLoader.cancelRequest(viewHolder.mProductImage);
			viewHolder.mProductImage.setImageResource(R.drawable.default_image);
			viewHolder.mProductName.setText("");
			viewHolder.mProductNum.setText("");
			viewHolder.mProductPrice.setText("");
		}




		return convertView;
	}



	static class ViewHolder {
		@InjectView(R.id.order_num)
		TextView mOrderNum;
		@InjectView(R.id.order_state)
		TextView mOrderState;
		@InjectView(R.id.product_image)
		ImageView mProductImage;
		@InjectView(R.id.product_name)
		TextView mProductName;
		@InjectView(R.id.product_price)
		TextView mProductPrice;
		@InjectView(R.id.product_num)
		TextView mProductNum;
		@InjectView(R.id.order_totalPrice)
		TextView mOrderTotalPrice;
		@InjectView(R.id.product_type)
		TextView mProductType;

		ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}
}
