/*
 * Loads the cart for the current user and area, prices a chosen set of cart lines and prepares
 * checkout for them. Each request sends its own code, and onRequestSuccess writes only that code's
 * fields, so the results of different calls sit side by side. requestData and jieSuan need both a
 * logged-in user and a chosen area; calculateTotalPrice needs only the user.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Address;
import com.zx.dadao.aipaotui.entity.Cart;
import com.zx.dadao.aipaotui.entity.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 购物车。getData() 始终是同一个列表，重新加载时原地替换内容。
 */
public class CartDao extends IDao {

	/**
	 * Only cleared and refilled, never reassigned.
	 */
	private List<Cart> mData = new ArrayList<Cart>();
	/**
	 * Price of the last priced selection; stays 0.0 until a code 1 reply arrives.
	 */
	private double totalPrice;

	private Address orderAddress;
	private List<Product> orderProducts;
	private double orderTotalPrice;
	/**
	 * Raw buy_state text from the checkout reply.
	 */
	private String mState;

	public CartDao(INetResult netResult) {
		super(netResult);
	}

	public List<Cart> getData() {
		return mData;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public Address getOrderAddress() {
		return orderAddress;
	}

	public List<Product> getOrderProducts() {
		return orderProducts;
	}

	public double getOrderTotalPrice() {
		return orderTotalPrice;
	}

	public String getmState() {
		return mState;
	}

	public void requestData() {
		RequestParams params = new RequestParams();
		params.put("act", "cartList");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		postRequest("http://api.shop.example:8080/mobile.do", params, 0);
	}

	// 计算选中商品的总价
	public void calculateTotalPrice(Set<String> ids) {
		RequestParams params = new RequestParams();
		params.put("act", "cartTotalPrice");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("cartIds", ids);
		postRequest("http://api.shop.example:8080/mobile.do", params, 1);
	}

	// 结算
	public void jieSuan(Set<String> ids) {
		RequestParams params = new RequestParams();
		params.put("act", "goToFillOrderForm");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		params.put("cartIds", ids);
		postRequest("http://api.shop.example:8080/mobile.do", params, 2);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			// Cleared before refilling so that a reload replaces the list instead of adding to it:
			// 3 groups followed by a reload with 2 groups leaves 2.
			mData.clear();
			mData.addAll(JsonUtil.node2pojoList(result.findValue("dataList"),
					Cart.class));
		}
		if (requestCode == 1) {
			totalPrice = result.findValue("totalPrice").asDouble();
		}
		if (requestCode == 2) {
			orderAddress = JsonUtil.node2pojo(result.findValue("address"),
					Address.class);
			orderProducts = JsonUtil.node2pojoList(
					result.findValue("productList"), Product.class);
			// Kept apart from totalPrice: after a checkout, getTotalPrice() still returns the
			// earlier code 1 result.
			orderTotalPrice = result.findValue("totalPrice").asDouble();
			mState = result.findValue("buy_state").asText();
		}
	}
}
