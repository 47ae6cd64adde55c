/*
 * Pages through the user's orders, filtered by the pay type, status and comment flag given to the
 * constructor. Each page's orders are appended to the list that getOrders returns.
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

public class OrderListDao extends IDao {

	/**
	 * Created once in the constructor; this class only ever appends to it and never clears it.
	 */
	private List<Order> orders;
	private String payType;
	private String status;
	private String isComments;

	public OrderListDao(INetResult netResult, String payType, String status, String isComments) {
		super(netResult);
		this.payType = payType;
		this.status = status;
		this.isComments = isComments;
		orders = new ArrayList<Order>();
	}

	public List<Order> getOrders() {
		return orders;
	}

	public void requestData(int currentPage) {
		RequestParams params = new RequestParams();
		params.put("act", "myOrderFormList");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		// payType is put unconditionally, while status and isComments below are added only when
		// not null, so passing null for either drops that filter from the request.
		params.put("payType", payType);
		if (status != null) {
			params.put("status", status);
		}

		if (isComments != null) {
			params.put("isComments", isComments);
		}

		params.put("currentPage", currentPage + "");
		// Thirty rows per page, so page 2 asks for rows 31 to 60.
		params.put("rowCountPerPage", "30");

		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		if (what == 0) {
			List<Order> data = JsonUtil.node2pojoList(node.findValue("dataList"), Order.class);
			orders.addAll(data);
		}
	}
}
