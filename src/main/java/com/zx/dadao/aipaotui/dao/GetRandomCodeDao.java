package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;

import java.io.IOException;

public class GetRandomCodeDao extends IDao{

	public GetRandomCodeDao(INetResult netResult) {
		super(netResult);
	}

	public void requestCode(String mobile, String type){
		RequestParams params = new RequestParams();
		params.put("act", "getAuthCode");
		params.put("mobilephone", mobile);
		params.put("type", type);
		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		// The code reaches the user by SMS only; the server checks it when it is sent back.
	}

}
