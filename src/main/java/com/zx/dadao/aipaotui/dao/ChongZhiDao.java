/*
 * Runs a top-up in two steps. requestOrderNum creates an order and stores its number, then
 * paySuccess reports it paid and stores the new balance.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;

import java.io.IOException;

/**
 * 充值
 */
public class ChongZhiDao extends IDao {

	private String orderNum;
	private double money;
	private double totalMoney;

	public ChongZhiDao(INetResult netResult) {
		super(netResult);
	}

	public String getOrderNum() {
		return orderNum;
	}

	public double getMoney() {
		return money;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	/**
	 * 生成充值订单
	 */
	public void requestOrderNum(double money) {
		// Kept before sending, so getMoney() holds the amount while the request is pending and
		// after it fails.
		this.money = money;
		RequestParams params = new RequestParams();
		params.put("act", "rechargeOrder");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		// Sent as Java's text of the double: 50 becomes "50.0".
		params.put("money", money + "");
		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	/**
	 * 支付成功后回传，返回新余额
	 */
	public void paySuccess(String orderNum) {
		RequestParams params = new RequestParams();
		params.put("act", "rechargePaid");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("orderNum", orderNum);
		postRequest("http://api.example:8080/mobile.do", params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		if (what == 0) {
			orderNum = node.findValue("orderNum").asText();
		}
		// Only code 1 updates the balance, which stays 0.0 until then.
		if (what == 1) {
			totalMoney = node.findValue("totalMoney").asDouble();
		}
	}
}
