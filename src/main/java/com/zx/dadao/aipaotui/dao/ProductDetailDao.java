/*
 * Sends form posts to one mobile endpoint for the actions on a single product page: load the
 * detail, list the user's addresses, add or remove a favorite, add to the cart, prepare checkout,
 * and claim a ticket. Each post carries its own request code, and onRequestSuccess uses that code
 * to pick how to parse the reply. Only codes 0, 10 and 3 fill fields; replies to codes 1, 2, 4 and
 * 5 leave every field unchanged. The getters return null, or 0.0 for the total, until the matching
 * reply has been parsed. The user and the current area are read from AppHolder each time a request
 * is built.
 */
package com.zx.dadao.aipaotui.dao;

import android.content.Context;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Address;
import com.zx.dadao.aipaotui.entity.Product;
import com.zx.dadao.aipaotui.entity.ProductDetail;
import com.zx.dadao.aipaotui.ui.UiUtil;

import java.io.IOException;
import java.util.List;

/**
 * 产品详情
 */

public class ProductDetailDao extends IDao {

	/**
	 * Filled only by the reply to requestData (code 0).
	 */
	private ProductDetail mDetail; // 详情

	private List<Address> addresses;

	/**
	 * These three are set only from the checkout reply (code 3), taken as text from "buy_state",
	 * "provide" and "delivery".
	 */
	private String State;
	private String Provide;
	private String Delivery;

	/**
	 * The order address, product list and total are set together by the checkout reply, so they
	 * always come from the same response.
	 */
	private Address orderAddress;
	private List<Product> orderProducts;
	private double orderTotalPrice;
	/**
	 * Can be set by the caller, but the next checkout reply overwrites it with the server's
	 * "typeWater" text.
	 */
	private String typeWater;

	public List<Address> getAddresses() {
		return addresses;
	}

	/**
	 * Like sysDateStart, this is overwritten by every checkout reply and can also be set directly.
	 */
	private String sysDateEnd;

	public String getSysDateEnd() {
		return sysDateEnd;
	}

	public void setSysDateEnd(String sysDateEnd) {
		this.sysDateEnd = sysDateEnd;
	}

	private String sysDateStart;

	public String getSysDateStart() {
		return sysDateStart;
	}

	public void setSysDateStart(String sysDateStart) {
		this.sysDateStart = sysDateStart;
	}

	/**
	 * Used only for the login check in requestData.
	 */
	private Context mContext;

	public ProductDetailDao(INetResult activity, Context context) {
		super(activity);
		this.mContext = context;
	}

	public void setTypeWater(String typeWater) {
		this.typeWater = typeWater;
	}

	public String getTypeWater() {
		return typeWater;
	}

	public String getDelivery() {
		return Delivery;
	}

	public String getProvide() {
		return Provide;
	}

	public String getState() {
		return State;
	}

	public ProductDetail getData() {
		return mDetail;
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

	/**
	 * 商品详情
	 * 
	 * @param id 商品id
	 */
	public void requestData(String id) {
		RequestParams params = new RequestParams();
		params.put("act", "productDetail");
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		// userId is sent only when logged in, so the detail still loads for a guest. The other
		// request methods read the user's id without any check and need a logged-in user.
		if (UiUtil.checkLogin(mContext)) {
			params.put("userId", AppHolder.getInstance().getUser().getId());
		}
		params.put("id", id);
		params.put("qrcode", "1");
		// Code 0 makes onRequestSuccess parse "product" into mDetail.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	/**
	 * 地址
	 */
	public void requestAddresses() {
		RequestParams params = new RequestParams();
		params.put("act", "conAddressList");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		// Code 10 routes the reply's "dataList" into addresses.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 10);
	}

	// 添加收藏
	public void addFavor(String id) {
		RequestParams params = new RequestParams();
		params.put("act", "addFavorites");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("id", id);
		postRequest("http://apps.shop.example:8080/mobile.do", params, 1);
	}

	public void addToCart(String id, int count) {
		RequestParams params = new RequestParams();
		params.put("act", "addToCart");
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("id", id);
		// The count is sent as decimal text, for example 3 becomes "3".
		params.put("count", count + "");
		postRequest("http://apps.shop.example:8080/mobile.do", params, 2);
	}

	// 结算
	public void jieSuan(String productId, int productNum) {
		RequestParams params = new RequestParams();
		params.put("act", "goToFillOrderForm");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		params.put("productId", productId);
		params.put("count", productNum + "");
		// Code 3 makes onRequestSuccess fill the order address, products, total and the checkout
		// text fields.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 3);
	}

	/**
	 * 删除收藏
	 * 
	 * @param id
	 *            收藏id
	 */
	public void deleteFavor(String id) {
		RequestParams params = new RequestParams();
		params.put("act", "favoritesDel");
		params.put("id", id);
		params.put("userId", AppHolder.getInstance().getUser().getId());
		// The id here is a favorite id, not a product id, so it differs from the id passed to
		// addFavor.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 4);
	}

	// 得到水票
	public void getWaterPiao() {
		RequestParams params = new RequestParams();
		params.put("act", "receiveTicket");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		postRequest("http://apps.shop.example:8080/mobile.do", params, 5);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			// Jackson's findValue returns the first field with this name found anywhere in the
			// tree, so the key may sit at any depth of the reply.
			mDetail = JsonUtil.node2pojo(result.findValue("product"),
					ProductDetail.class);
		}

		if (requestCode == 10) {
			addresses = JsonUtil.node2pojoList(result.findValue("dataList"),
					Address.class);
		}
		if (requestCode == 3) {
			orderAddress = JsonUtil.node2pojo(result.findValue("address"),
					Address.class);
			orderProducts = JsonUtil.node2pojoList(
					result.findValue("productList"), Product.class);
			// findValue returns null for a missing name. The checkout reply must therefore contain
			// totalPrice and the six text fields below, or parsing stops with an exception partway
			// through.
			orderTotalPrice = result.findValue("totalPrice").asDouble();

			// asText gives a numeric or boolean node's text form, so these fields hold strings
			// whatever JSON type the server sends.
			State = result.findValue("buy_state").asText();
			Provide = result.findValue("provide").asText();
			Delivery = result.findValue("delivery").asText();
			typeWater = result.findValue("typeWater").asText();
			sysDateStart = result.findValue("sysDateStart").asText();
			sysDateEnd = result.findValue("sysDateEnd").asText();
		}
	}
}
