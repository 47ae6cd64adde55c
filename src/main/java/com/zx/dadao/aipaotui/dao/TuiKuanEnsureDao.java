/*
 * Sends one return request naming the order, the product, how many units, and the reason, on
 * behalf of the logged-in user. The reply is not parsed here.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;

import java.io.IOException;

public class TuiKuanEnsureDao extends IDao {

	public TuiKuanEnsureDao(INetResult activity) {
		super(activity);
	}

	public void tuiKuan(String orderFormId, String productId, int count,
			String reason) {
		RequestParams params = new RequestParams();
		params.put("act", "orderFormReturn");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("orderFormId", orderFormId);
		params.put("productId", productId);
		// The count is sent as decimal text, so 2 becomes "2".
		params.put("count", "" + count);
		params.put("returnReason", reason);
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
	
	}
}
