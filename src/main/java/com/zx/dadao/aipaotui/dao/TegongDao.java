/*
 * Requests two category lists from the same action, told apart only by opsCode, and stores each
 * under its own request code. Code 0 fills firstCategories and code 1 fills firstJinkous. Each
 * getter stays null until its reply arrives. The two requests are independent and may be issued in
 * any order.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.entity.FirstCategory;
import com.zx.dadao.aipaotui.entity.FirstJinkou;

import java.io.IOException;
import java.util.List;

public class TegongDao extends IDao {

	public TegongDao(INetResult activity) {
		super(activity);
	}

	private List<FirstJinkou> firstJinkous;
	private List<FirstCategory> firstCategories;

	public List<FirstJinkou> getFirstJinkous() {
		return firstJinkous;
	}

	public List<FirstCategory> getFirstCategories() {
		return firstCategories;
	}

	/**
	 * 请求数据
	 */
	public void requestData() {

		RequestParams params = new RequestParams();
		params.put("act", "categoryList");
		// This opsCode pairs with code 0, so the reply is parsed as FirstCategory items.
		params.put("opsCode", "TEGONGZHUANQU");
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	public void requestJinKouData() {
		RequestParams params = new RequestParams();
		params.put("act", "categoryList");
		params.put("opsCode", "JINKOUZHUANQU");
		// This opsCode pairs with code 1, so the same "dataList" shape is parsed as FirstJinkou
		// items instead.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {

		if (requestCode == 0) {
			// Each reply replaces its field with a new list rather than adding to it.
			firstCategories = JsonUtil.node2pojoList(
					result.findValue("dataList"), FirstCategory.class);
		}
		if( requestCode == 1 ){
			firstJinkous = JsonUtil.node2pojoList(
					result.findValue("dataList"), FirstJinkou.class);
		}

	}
}
