/*
 * Fetches the category tree for the current area with a fixed opsCode. It keeps the first-level
 * categories, each holding its second-level ones.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.FirstCategory;

import java.io.IOException;
import java.util.List;

/**
 * 邻家超市分类
 */
public class ChaoshiDao extends IDao {

	/**
	 * Null until the reply arrives; each reply replaces it instead of being merged into it.
	 */
	private List<FirstCategory> categorys;

	public ChaoshiDao(INetResult activity) {
		super(activity);
	}

	public List<FirstCategory> getCategorys() {
		return categorys;
	}

	public void requestCategory() {
		RequestParams params = new RequestParams();
		params.put("act", "categoryList");
		params.put("opsCode", "LINJIACHAOSHI");
		// Needs a chosen area; no user id is sent, so this works while logged out.
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			categorys = JsonUtil.node2pojoList(result.findValue("dataList"),
					FirstCategory.class);
		}
	}
}
