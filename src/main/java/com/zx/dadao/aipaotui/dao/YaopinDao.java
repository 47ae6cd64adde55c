/*
 * Submits a phone number together with the user id and the current area's id. The reply is
 * ignored, because onRequestSuccess does nothing.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;

import java.io.IOException;

public class YaopinDao extends IDao {

	public YaopinDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 提交
	 */
	public void submitData(String phoneNumber) {
		RequestParams params = new RequestParams();
		params.put("act", "privateSub");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("telPhone", phoneNumber);
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		// The state parameter is always sent as "1".
		params.put("state", "1");
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {

	}

}
