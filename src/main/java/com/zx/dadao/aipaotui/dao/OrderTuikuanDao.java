/*
 * Pages through the user's orders from the myOrderFormReturnList action and appends each page's
 * orders to the list that getOrders returns. No filters are sent besides the user id and the page.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Order;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderTuikuanDao extends IDao {

	private List<Order> orders;

	public OrderTuikuanDao(INetResult netResult) {
		super(netResult);
		orders = new ArrayList<Order>();
	}

	public List<Order> getOrders() {
		return orders;
	}

	public void requestData(int currentPage) {
		RequestParams params = new RequestParams();
		params.put("act", "myOrderFormReturnList");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("currentPage", currentPage + "");
		// Thirty rows per page, so page 3 asks for rows 61 to 90.
		params.put("rowCountPerPage", "30");

		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		if (what == 0) {
			List<Order> data = JsonUtil.node2pojoList(node.findValue("dataList"), Order.class);
			// Replies are appended in arrival order onto the single list made in the constructor.
			orders.addAll(data);
		}
	}
}
