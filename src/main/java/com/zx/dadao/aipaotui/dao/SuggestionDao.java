/*
 * Posts the logged-in user's feedback text. The reply is not parsed, because onRequestSuccess is
 * empty.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;

import java.io.IOException;

/**
 * 意见反馈
 */
public class SuggestionDao extends IDao {

	public SuggestionDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 提交
	 */
	public void submitData(String content) {
		RequestParams params = new RequestParams();
		params.put("act", "feedback");
		// Reads the user's id with no login check, so a user must be set in AppHolder first.
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("content", content);
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {

	}

}
