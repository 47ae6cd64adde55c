/*
 * Posts a new delivery address for the logged-in user and keeps nothing from the reply.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;

import java.io.IOException;

/**
 * 添加收货地址
 */
public class AddAddressDao extends IDao {

	public AddAddressDao(INetResult netResult) {
		super(netResult);
	}

	/**
	 * @param position 0 中区, 1 南区, 2 北区
	 */
	public void addAddress(String areaId, String position, String section,
			String building, String unit, String room, String phone) {
		RequestParams params = new RequestParams();
		params.put("act", "addressAdd");
		// Needs a logged-in user, since getUser() is null after logout and is dereferenced here.
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("areaId", areaId);
		params.put("position", position);
		params.put("section", section);
		params.put("building", building);
		params.put("unit", unit);
		params.put("room", room);
		params.put("phone", phone);
		// Request code 0 is the only one this class sends.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	/**
	 * Nothing is read from the reply.
	 */
	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
	}
}
