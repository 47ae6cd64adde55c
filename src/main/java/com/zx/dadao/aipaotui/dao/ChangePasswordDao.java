/*
 * Changes the logged-in user's login password or pay password, sending the user's id as id, and
 * keeps nothing from either reply.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;

import java.io.IOException;

/**
 * 修改登录密码、支付密码
 */
public class ChangePasswordDao extends IDao {

	public ChangePasswordDao(INetResult netResult) {
		super(netResult);
	}

	public void changePassword(String oldPassword, String password) {
		RequestParams params = new RequestParams();
		params.put("act", "passwordModify");
		params.put("id", AppHolder.getInstance().getUser().getId());
		params.put("oldPassword", oldPassword);
		params.put("password", password);
		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	/**
	 * The new pay password comes first and the old one second, the reverse of changePassword's
	 * order.
	 */
	public void changePayPassword(String payPassword, String oldPayPassword) {
		RequestParams params = new RequestParams();
		params.put("act", "payPasswordModify");
		params.put("id", AppHolder.getInstance().getUser().getId());
		params.put("oldPayPassword", oldPayPassword);
		params.put("payPassword", payPassword);
		// Code 1 tells this reply apart from the login-password change.
		postRequest("http://api.example:8080/mobile.do", params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
	}
}
