/*
 * Posts a new account's phone number, password and verification code. When the reply to that
 * request (code 1) succeeds, it parses the returned "user" object and stores it in AppHolder as
 * the current user. From then on, other request classes can read the user's id from AppHolder.
 */
package com.zx.dadao.aipaotui.dao;

import android.content.Context;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegisterDao extends IDao {

	private Context mContext;

	public RegisterDao(INetResult activity, Context context) {
		super(activity);
		mContext = context;
	}

	/**
	 * 注册
	 */
	public void register(String mobilephone, String password, String authCode) {

		// The parameters are gathered in a map and wrapped in RequestParams in a single step.
		Map<String, String> map = new HashMap<String, String>();
		map.put("act", "registerUser");
		map.put("mobilephone", mobilephone);
		map.put("password", password);
		map.put("authCode", authCode);
		postRequest("http://apps.shop.example:8080/mobile.do", new RequestParams(map), 1);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		switch (requestCode) {
		case 1:
			User user = JsonUtil.node2pojo(result.findValue("user"),
					User.class);
			// The context is passed along with the user, so storing the user goes through
			// AppHolder rather than this class.
			AppHolder.getInstance().setUser(user, mContext);
			break;
		}
	}

}
