/*
 * Fetches the user's transaction list in one request and exposes it through getWalletDetails. Each
 * reply replaces the previous list.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.WalletDetail;

import java.io.IOException;
import java.util.List;

public class WalletDao extends IDao {

	public WalletDao(INetResult activity) {
		super(activity);
	}

	private List<WalletDetail> walletDetails;

	public List<WalletDetail> getWalletDetails() {
		return walletDetails;
	}

	public void requestData() {

		RequestParams params = new RequestParams();
		params.put("act", "dealList");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		// No page number is sent and the page size is 1000, so the whole list is expected in a
		// single reply.
		params.put("rowCountPerPage", "1000");
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			// The list stays null until the first reply parses "dataList" into WalletDetail items.
			walletDetails = JsonUtil.node2pojoList(
					result.findValue("dataList"), WalletDetail.class);
		}
	}

}
