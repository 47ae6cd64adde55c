/*
 * Lists, deletes and sets the default delivery address of the logged-in user. All three go to one
 * endpoint, and the act value chooses the action. Codes 0, 1 and 2 tell the replies apart, and
 * only the list reply is kept.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Address;

import java.io.IOException;
import java.util.List;

/**
 * 收货地址
 */
public class AddressDao extends IDao {

	/**
	 * Null until the first list reply arrives.
	 */
	private List<Address> addresses;

	public AddressDao(INetResult netResult) {
		super(netResult);
	}

	public List<Address> getAddresses() {
		return addresses;
	}

	public void requestData() {
		RequestParams params = new RequestParams();
		params.put("act", "conAddressList");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		// Code 0 is the only code onRequestSuccess stores.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	// 删除地址
	public void deleteAddress(String id) {
		RequestParams params = new RequestParams();
		params.put("act", "addressDel");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("id", id);
		postRequest("http://apps.shop.example:8080/mobile.do", params, 1);
	}

	// 设为默认地址
	public void normalAddress(String id) {
		RequestParams params = new RequestParams();
		params.put("act", "addressDefault");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("id", id);
		postRequest("http://apps.shop.example:8080/mobile.do", params, 2);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		// Codes 1 and 2 change data on the server only. After a delete or a default change,
		// addresses keeps the old list until requestData runs again.
		if (requestCode == 0) {
			addresses = JsonUtil.node2pojoList(result.findValue("dataList"),
					Address.class);
		}
	}
}
