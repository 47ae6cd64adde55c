/*
 * Fetches one order's detail and sends the actions a user can take on that order: confirm receipt,
 * report goods not received, and cancel. Each request carries the order id and the AppHolder
 * user's id. Only the detail reply, tagged 0, is parsed; it refreshes both the product list and
 * the OrderDetail that the getters return. The action replies (1 to 3) leave both untouched.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.OrderDetail;
import com.zx.dadao.aipaotui.entity.OrderDetailProduct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailDao extends IDao {

	private List<OrderDetailProduct> productList = new ArrayList<OrderDetailProduct>();
	/**
	 * Null until the first detail reply has been parsed.
	 */
	private OrderDetail orderDetail;


	public OrderDetailDao(INetResult netResult) {
		super(netResult);
	}

	public List<OrderDetailProduct> getProductList() {
		return productList;
	}

	public OrderDetail getOrderDetail() {
		return orderDetail;
	}

	public void requestData(String orderId){
		RequestParams params = new RequestParams();
		params.put("act", "orderFormDetail");
		params.put("id", orderId);
		params.put("userId", AppHolder.getInstance().getUser().getId());
		postRequest("http://api.example:8080/mobile.do", params, 0);

	}
	
	/**
	 * Same request as the one-argument form plus a state value; its reply is parsed the same way.
	 */
	public void requestData(String orderId, String code){
		RequestParams params = new RequestParams();
		params.put("act", "orderFormDetail");
		params.put("id", orderId);
		params.put("state", code);
		params.put("userId", AppHolder.getInstance().getUser().getId());
		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	public void ensureReceive(String orderId) {
		RequestParams params = new RequestParams();
		params.put("act", "orderFormConfirmReceipt");
		params.put("id", orderId);
		params.put("userId", AppHolder.getInstance().getUser().getId());
		postRequest("http://api.example:8080/mobile.do", params, 1);
	}

	public void notReceive(String orderId) {
		RequestParams params = new RequestParams();
		params.put("act", "notReceivedGoods");
		params.put("id", orderId);
		params.put("userId", AppHolder.getInstance().getUser().getId());
		postRequest("http://api.example:8080/mobile.do", params, 2);
	}

	public void cancelOrder(String orderId) {
		RequestParams params = new RequestParams();
		params.put("act", "orderFormCancel");
		params.put("id", orderId);
		params.put("userId", AppHolder.getInstance().getUser().getId());
		postRequest("http://api.example:8080/mobile.do", params, 3);

	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		if (what == 0) {
			// Cleared first so that a second detail reply replaces the earlier products instead of
			// adding to them.
			productList.clear();
			List<OrderDetailProduct> list = JsonUtil.node2pojoList(node.findValue("productList"), OrderDetailProduct.class);
			for(OrderDetailProduct p : list){
				// Entries whose inner list is null or empty are left out, so a reply with three
				// entries, one of them with an empty list, leaves two in productList.
				if(p.getList() != null && p.getList().size() > 0){
					productList.add(p);
				}
			}
			orderDetail = JsonUtil.node2pojo(node.findValue("orderDetail"), OrderDetail.class);
		}
	}


}
