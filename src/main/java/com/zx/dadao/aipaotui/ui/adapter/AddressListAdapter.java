/*
 * Lists the user's delivery addresses for AddressActivity. It composes each row's address text and
 * wires per-row delete and set-default actions. Clicks only start work: they show the activity's
 * progress indicator and pass the address id to AddressDao, which handles the results. New data
 * arrives through setAddresses, which refreshes the list; getCount is zero while no list is set.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.dao.AddressDao;
import com.zx.dadao.aipaotui.entity.Address;
import com.zx.dadao.aipaotui.ui.my.AddressActivity;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

	private AddressActivity addressActivity;
	private List<Address> addresses;
	private AddressDao dao;

	/**
	 * The activity supplies both the inflation context and the progress indicator that the click
	 * handlers use.
	 */
	public AddressListAdapter(AddressActivity context,AddressDao dao) {
		this.addressActivity = context;
		this.dao = dao;
	}

	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses == null ? 0 : addresses.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(addressActivity).inflate(R.layout.address_list_item, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Address address = addresses.get(position);

		// Position codes 0, 1 and 2 map to the central, south and north district labels. Any other
		// value adds nothing to the address.
		String strposition = "";
		if("0".equals(address.getPosition())){
			strposition = "中区";
		}else if("1".equals(address.getPosition())){
			strposition = "南区";
		}else if("2".equals(address.getPosition())){
			strposition = "北区";
		}

		// Only the exact string YES marks the default address, which is shown in green. Anything
		// else shows the gray set-as-default prompt.
		if("YES".equals(address.getState())){
			holder.mmodleaddress.setText("默认地址");
			holder.mmodleaddress.setTextColor(Color.GREEN);
		}else{
			holder.mmodleaddress.setText("设为默认");
			holder.mmodleaddress.setTextColor(Color.parseColor("#999999"));
		}

		//section 值可以为空
		if(TextUtils.isEmpty(address.getSection())){
			// With community A, position 1, building 3, unit 2 and room 101 this gives
			// A南区3号楼2单元101室. The other branch inserts the section followed by 区 before the
			// building.
			holder.mAddress.setText(address.getCommunityName()+ strposition
					+ address.getBuilding() + "号楼" +address.getUnit()
					+ "单元"+address.getRoom() + "室");
		}else{
			holder.mAddress.setText(address.getCommunityName()+ strposition+address.getSection()
					+ "区"+address.getBuilding()+ "号楼" +address.getUnit()
					+ "单元"+address.getRoom() + "室");
		}

		// Listeners are set again on every bind, so a recycled row acts on its current address,
		// captured as a final local.
		holder.mDelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addressActivity.showProgressWithText(true, "正在删除");
				dao.deleteAddress(address.getId());
			}
		});

		holder.mmodleaddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the label of the current default only shows a toast and sends no
				// request.
				if("YES".equals(address.getState())){
					//已经是默认地址了
					MessageUtils.showLongToast(addressActivity, "已经是默认地址了");
				}else{
					addressActivity.showProgressWithText(true, "正在标为默认地址");
					dao.normalAddress(address.getId());
				}
			}
		});

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.address) TextView mAddress;
		@InjectView(R.id.delBtn) TextView mDelBtn;
		@InjectView(R.id.modleaddress) TextView mmodleaddress;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
