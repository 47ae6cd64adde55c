/*
 * Drives the shopping cart's expandable list. Each Cart is a group with a select-all checkbox and
 * a title, and each CartItem is a child row with its own checkbox, image, price, quantity stepper
 * and delete button. Selection changes, and deletions or quantity changes the server has accepted,
 * mutate mData in place and then call notifyDataSetChanged. This class overrides that method so
 * every refresh also passes mData to the CartAdapterChangeListener. Network calls post through
 * Arad.http and change local data only after httpConfig.handleResult accepts the response body.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.error.AradException;
import com.beanu.arad.utils.Log;
import com.beanu.arad.utils.MessageUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.CartDao;
import com.zx.dadao.aipaotui.entity.Cart;
import com.zx.dadao.aipaotui.entity.CartItem;
import com.zx.dadao.aipaotui.ui.my.CartActivity;

import java.util.List;

import org.apache.http.Header;

public class CartExpandListAdapter extends BaseExpandableListAdapter {
	
	private CartActivity cartActivity;
	private List<Cart> mData;
	/**
	 * Must be non-null, because every notifyDataSetChanged call, including the one in setData,
	 * invokes it.
	 */
	private CartAdapterChangeListener listener;
	private CartDao dao;


	public CartExpandListAdapter(CartActivity cartActivity,List<Cart> mData,CartAdapterChangeListener listener,CartDao dao) {
		this.cartActivity = cartActivity;
		this.mData = mData;
		this.listener = listener;
		this.dao = dao;
	}
	
	/**
	 * Setting null makes getGroupCount return zero, and the listener then receives null.
	 */
	public void setData(List<Cart> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getGroupCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Assumes mData is set and groupPosition is in range. A group whose list is null has no
		// children.
		return mData.get(groupPosition).getList() == null ? 0 : mData.get(groupPosition).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(cartActivity).inflate(R.layout.cart_group_item, parent,false);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// Only the first group hides its divider, so dividers sit between groups and not above the
		// list.
		if (groupPosition == 0 ) {
			holder.mGroupDivider.setVisibility(View.GONE);
		}else{
			holder.mGroupDivider.setVisibility(View.VISIBLE);
		}

		final Cart cart = mData.get(groupPosition);

		// The group's check state is derived from its children on every bind: items [checked,
		// unchecked] give false, and all checked gives true. A group with a null or empty list
		// keeps the flag it already had.
		boolean allCheck = true;
		if (cart.getList() != null && cart.getList().size() > 0) {
			for(CartItem c: cart.getList()){
				if(!c.isCheck()){
					allCheck = false;
				}
			}
			cart.setCheck(allCheck);
		}

		holder.mGroupBox.setChecked(cart.isCheck());
		// Toggling the group flips its flag and copies the new value onto every item. The refresh
		// then rebinds the rows, and the group recomputes the same value from its children.
		holder.mGroupBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cart.setCheck(!cart.isCheck());
				if (cart.isCheck()) {
					if (cart.getList() != null)
						for(CartItem c: cart.getList()){
							c.setCheck(true);
						}
				}else{
					if (cart.getList() != null)
						for(CartItem c: cart.getList()){
							c.setCheck(false);
						}
				}
				notifyDataSetChanged();
			}
		});

		holder.mGroupTitle.setText(cart.getName());

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,ViewGroup parent) {
		ChildViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(cartActivity).inflate(R.layout.cart_child_item, parent,false);
			holder = new ChildViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		// Assumes the group's list is non-null, since getChildrenCount reported this child.
		final CartItem item = mData.get(groupPosition).getList().get(childPosition);

		// The recycled box still has the previous item's listener: drop it before setting the state.
		holder.mChildBox.setOnCheckedChangeListener(null);
		holder.mChildBox.setChecked(item.isCheck());

		// The item's image path is appended to the server base address, and the placeholder shows
		// until loading finishes.
		Arad.imageLoader.load("http://api.shop.example:8080/" + item.getImage())
				.placeholder(R.drawable.default_image)
				.into(holder.mChildImage);

		holder.mChildTitle.setText(item.getTitle());
		holder.mChildPrice.setText("￥" + item.getPrice());
		holder.mTextProductNum.setText("" + item.getCount() + "");

		// Registered only after setChecked, so that binding does not itself write back to the item
		// or trigger a refresh.
		holder.mChildBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// The item flag changes and the refresh rebinds the group, whose select-all box
				// then follows from the children.
				item.setCheck(isChecked);
				notifyDataSetChanged();
			}
		});

		holder.mDelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				deletaCart(item.getId(), groupPosition,childPosition);
			}
		});
		holder.mNumAddBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addNum(groupPosition, childPosition);
			}
		});
		holder.mNumMinusBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				minusNum(groupPosition, childPosition);
			}
		});
		return convertView;
	}

	/**
	 * Removes a cart item on the server and then locally. Progress is shown first. On success
	 * handleResult checks the body, and only if it does not throw AradException is the item at
	 * childPosition removed, along with its group if the group is now empty, before the refresh. A
	 * rejected response or an HTTP failure leaves local data unchanged and shows a toast; status 0
	 * gets the network-error message.
	 */
	private void deletaCart(String id,final int groupPosition,final int childPosition) {
		cartActivity.showProgressWithText(true,"正在删除");


		RequestParams params = new RequestParams();
		params.put("act", "cartProductDel");
		params.put("cartId", id);
		// Relies on AppHolder having a current user when the request is built.
		params.put("userId", AppHolder.getInstance().getUser().getId());
		Log.d(AsyncHttpClient.getUrlWithQueryString(true, "http://api.shop.example:8080/mobile.do", params));
		Arad.http.post("http://api.shop.example:8080/mobile.do", params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseBody) {
				cartActivity.showProgress(false);
				Log.d(responseBody);
				try {
					// With no httpConfig the response is ignored: progress is hidden, but nothing
					// is removed.
					if (Arad.app.config.httpConfig != null) {
						Arad.app.config.httpConfig.handleResult(responseBody);
						Cart cart =mData.get(groupPosition);
						// Removal is by index, using the positions captured when the row was
						// bound.
						cart.getList().remove(childPosition);
						if (cart.getList().size() == 0) {
							mData.remove(cart);
						}
						notifyDataSetChanged();
					}
				} catch (AradException e) {
					cartActivity.showProgress(false);
					MessageUtils.showLongToast(cartActivity.getApplicationContext(), "删除失败");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,String responseBody, Throwable error) {
				cartActivity.showProgress(false);
				if (statusCode == 0)
					MessageUtils.showLongToast(cartActivity.getApplicationContext(), "网络异常");
				else
					MessageUtils.showLongToast(cartActivity.getApplicationContext(), "删除失败");
			}
		});

	}

	/**
	 * Shows progress, then asks the server for count + 1. For example, 3 becomes 4 only after the
	 * server accepts the change.
	 */
	private void addNum(int groupPosition, int childPosition) {
		cartActivity.showProgress(true);
		CartItem item = mData.get(groupPosition).getList().get(childPosition);
		changeNum(item, item.getCount() + 1, groupPosition, childPosition);
	}

	/**
	 * A count of 1 is the floor: minus does nothing then, so removing an item needs the delete
	 * button. From 3 it requests 2. Unlike addNum, no progress is shown here.
	 */
	private void minusNum(int groupPosition, int childPosition) {
		CartItem item = mData.get(groupPosition).getList().get(childPosition);
		if (item.getCount() > 1) {
				changeNum(item, item.getCount() - 1, groupPosition, childPosition);
		}
	}

	/**
	 * Sends the new count along with the user id, the current area's shop id and the cart id.
	 * item.setCount runs only after handleResult accepts the response, so the displayed quantity
	 * changes only once the server confirms it.
	 */
	private void changeNum(final CartItem item, final int count,final int groupPosition,final int childPosition) {
		RequestParams params = new RequestParams();
		params.put("act", "cartCountChange");
		params.put("count", "" + count);
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		params.put("cartId", item.getId());
		Log.d(AsyncHttpClient.getUrlWithQueryString(true, "http://api.shop.example:8080/mobile.do", params));
		Arad.http.post("http://api.shop.example:8080/mobile.do",params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseBody) {
				cartActivity.showProgress(false);
				Log.d(responseBody);
				try {
					if (Arad.app.config.httpConfig != null) {
						Arad.app.config.httpConfig.handleResult(responseBody);
						item.setCount(count);
						notifyDataSetChanged();
					}
				} catch (AradException e) {
					// A rejected count change only hides the progress indicator and shows no
					// message.
					cartActivity.showProgress(false);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseBody, Throwable error) {
				cartActivity.showProgress(false);
				// Only status 0 produces the network-error toast; other HTTP failures just hide
				// the progress indicator.
				if (statusCode == 0)
					MessageUtils.showLongToast(
							cartActivity.getApplicationContext(),
							"网络异常");
			}
		});
	}

	/**
	 * Every refresh, whether from setData, a checkbox or a server response, also hands the current
	 * mData to the listener.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		listener.adapterNotify(mData);
	}


	static class GroupViewHolder {
		@InjectView(R.id.groupDivider) View mGroupDivider;
		@InjectView(R.id.groupBox) CheckBox mGroupBox;
		@InjectView(R.id.groupTitle)TextView mGroupTitle;

		GroupViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class ChildViewHolder {
		@InjectView(R.id.childBox) CheckBox mChildBox;
		@InjectView(R.id.childImage)ImageView mChildImage;
		@InjectView(R.id.childTitle)TextView mChildTitle;

		@InjectView(R.id.childPrice) TextView mChildPrice;
		@InjectView(R.id.num_minus_btn) ImageView mNumMinusBtn;
		@InjectView(R.id.text_product_num) TextView mTextProductNum;
		@InjectView(R.id.num_add_btn) ImageView mNumAddBtn;
		@InjectView(R.id.delBtn) TextView mDelBtn;

		ChildViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Receives the current cart list after each refresh of this adapter.
	 */
	public interface CartAdapterChangeListener {
		void adapterNotify(List<Cart> datas);
	}
}
