/*
 * Resets the password of the account tied to a mobile number, checked by an auth code. It needs no
 * logged-in user and keeps nothing from the reply.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;

import java.io.IOException;

/**
 * 找回密码：重设密码
 */
public class FindPasswordDao extends IDao {

	public FindPasswordDao(INetResult activity) {
		super(activity);
	}

	public void setPassword(String mobilephone, String password, String authCode) {
		RequestParams params = new RequestParams();
		params.put("act", "passwordReset");
		params.put("mobilephone", mobilephone);
		params.put("password", password);
		params.put("authCode", authCode);
		// Code 0; onRequestSuccess ignores the reply.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
	}
}
