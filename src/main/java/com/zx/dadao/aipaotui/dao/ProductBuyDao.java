/*
 * Creates orders, either for one product at a given count or for a set of cart entries, each with
 * or without invoice fields. It also sets the payment password and reports a payment result. Every
 * order form posts the generateOrderForm action with the AppHolder user's id and is tagged 0, and
 * onRequestSuccess reads orderNum and orderId from that reply into fields the getters return.
 * Password setting (1) and payment reporting (10) parse nothing, so the two fields keep the values
 * of the last order created.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;

import java.io.IOException;
import java.util.Set;

public class ProductBuyDao extends IDao {

	/**
	 * Null until the first order reply has been parsed; each later order reply overwrites it.
	 */
	private String orderNum;
	private String orderId;

	public String getOrderNum() {
		return orderNum;
	}

	public String getOrderId() {
		return orderId;
	}

	public ProductBuyDao(INetResult netResult) {
		super(netResult);
	}

	/**
	 * 生成订单-商品详情
	 */
	public void submitOrderByProductDetail(String qrCode, String orderTime,
			String typeWater, String isDelivery, String nameId,
			String productId, int count, String addressId, String mobile,
			String payType, String billTitle, String billDetail,
			String billProvinceId, String billCityId, String billAreaId,
			String billAddress, String billRealName, String billMobile, String payPassword) {

		RequestParams params = new RequestParams();
		params.put("act", "generateOrderForm");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("qrCode", qrCode);
		params.put("orderTime", orderTime);
		params.put("typeWater", typeWater);
		// The isDelivery argument is sent under the key determine.
		params.put("determine", isDelivery);
		params.put("nameId", nameId);
		params.put("productId", productId);
		// count is sent as text, so 3 becomes "3".
		params.put("count", count + "");
		params.put("addressId", addressId);
		params.put("mobile", mobile);
		params.put("payType", payType);
		params.put("payPassword", payPassword);
		// This overload sends isBill YES with the eight bill fields; the shorter overload sends
		// isBill NO and none of them, and that is the only difference between the two.
		params.put("isBill", "YES");
		params.put("billTitle", billTitle);
		params.put("billDetail", billDetail);
		params.put("billProvinceId", billProvinceId);
		params.put("billCityId", billCityId);
		params.put("billAreaId", billAreaId);
		params.put("billAddress", billAddress);
		params.put("billRealName", billRealName);
		params.put("billMobile", billMobile);

		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	/**
	 * 生成订单-商品详情
	 */
	public void submitOrderByProductDetail(String qrCode, String orderTime,
			String typeWater, String isDelivery, String nameId,
			String productId, int count, String addressId, String mobile,
			String payType, String payPassword) {

		RequestParams params = new RequestParams();
		params.put("act", "generateOrderForm");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("qrCode", qrCode);
		params.put("orderTime", orderTime);
		params.put("typeWater", typeWater);
		params.put("determine", isDelivery);
		params.put("nameId", nameId);
		params.put("productId", productId);
		params.put("count", count + "");
		params.put("addressId", addressId);
		params.put("mobile", mobile);
		params.put("payType", payType);
		params.put("payPassword", payPassword);
		params.put("isBill", "NO");

		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	/**
	 * 生成订单-从购物车下单
	 */
	public void submitOrderByCart(String orderTime, String typeWater,
			String isDelivery, String nameId, Set<String> cartIds,
			String addressId, String mobile, String payType, String payPassword) {

		RequestParams params = new RequestParams();
		params.put("act", "generateOrderForm");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("orderTime", orderTime);
		params.put("typeWater", typeWater);
		params.put("determine", isDelivery);
		params.put("nameId", nameId);
		// The whole set of cart ids goes in as one parameter; unlike the product forms, no qrCode,
		// productId or count is sent.
		params.put("cartIds", cartIds);
		params.put("addressId", addressId);
		params.put("mobile", mobile);
		params.put("payType", payType);
		params.put("payPassword", payPassword);
		params.put("isBill", "NO");

		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	/**
	 * 生成订单-从购物车下单
	 */
	public void submitOrderByCart(String orderTime, String typeWater,
			String isDelivery, String nameId, Set<String> cartIds,
			String addressId, String mobile, String payType,
			String billTitle, String billDetail,
			String billProvinceId, String billCityId, String billAreaId,
			String billAddress, String billRealName, String billMobile, String payPassword) {

		RequestParams params = new RequestParams();
		params.put("act", "generateOrderForm");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("orderTime", orderTime);
		params.put("typeWater", typeWater);
		params.put("determine", isDelivery);
		params.put("nameId", nameId);
		params.put("cartIds", cartIds);
		params.put("addressId", addressId);
		params.put("mobile", mobile);
		params.put("payType", payType);
		params.put("payPassword", payPassword);
		// Same YES flag and bill fields as the product form with a bill; the cart form without a
		// bill sends NO instead.
		params.put("isBill", "YES");
		params.put("billTitle", billTitle);
		params.put("billDetail", billDetail);
		params.put("billProvinceId", billProvinceId);
		params.put("billCityId", billCityId);
		params.put("billAreaId", billAreaId);
		params.put("billAddress", billAddress);
		params.put("billRealName", billRealName);
		params.put("billMobile", billMobile);

		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	/**
	 * 设置支付密码
	 */
	public void setPayPassword(String payPassword) {

		RequestParams params = new RequestParams();
		params.put("act", "setPayPassword");
		// The user's id goes under the key id here, not userId as in the order forms.
		params.put("id", AppHolder.getInstance().getUser().getId());
		params.put("payPassword", payPassword);

		// Tagged 1, which onRequestSuccess ignores, so orderNum and orderId are unaffected.
		postRequest("http://api.example:8080/mobile.do", params, 1);
	}

	/**
	 * 支付后，回传支付结果
	 */
	public void afterPay(String orderNum, String status, String payType) {

		RequestParams params = new RequestParams();
		// No user id is sent; the order is named only by orderNum.
		params.put("act", "orderFormPay");
		params.put("orderNum", orderNum);
		params.put("status", status);
		params.put("payType", payType);

		// Tagged 10, which onRequestSuccess also ignores.
		postRequest("http://api.example:8080/mobile.do", params, 10);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		if (what == 0) {
			// findValue searches the whole reply tree for the first field with that name, and
			// asText turns it into a string whatever its JSON type, so a numeric id 42 is kept as
			// "42".
			orderNum = node.findValue("orderNum").asText();
			orderId = node.findValue("orderId").asText();
		}
	}
}
