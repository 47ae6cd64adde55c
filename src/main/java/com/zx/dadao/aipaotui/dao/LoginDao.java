/*
 * Posts a login with the phone number and password. When the reply to that request, tagged 0,
 * arrives, its user node is turned into a User and handed with the stored Context to AppHolder as
 * the current user.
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

public class LoginDao extends IDao {

	/**
	 * Kept only so onRequestSuccess can pass it to AppHolder.setUser.
	 */
	private Context mContext;

	public LoginDao(INetResult netResult, Context context) {
		super(netResult);
		mContext = context;
	}

	public void login(String account, String password) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "login");
		params.put("mobilephone", account);
		params.put("password", password);
		postRequest("http://api.example:8080/mobile.do", new RequestParams(params), 0);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		if (what == 0) {
			User user = JsonUtil.node2pojo(node.findValue("user"), User.class);
			AppHolder.getInstance().setUser(user, mContext);
		}
	}
}
