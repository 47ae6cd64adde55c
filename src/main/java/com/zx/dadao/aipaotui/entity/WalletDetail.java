/*
 * Serializable bean for one wallet history entry: a time string, a description, an amount, a
 * numeric state and an order number, each behind a plain getter and setter.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * One wallet entry; state 0 = recharge, 1 = order payment, 2 = refund of an order.
 */
public class WalletDetail implements Serializable {
	private String createtime;
	private String content;
	private double money;
	/**
	 * Plain int with no range check; it reads 0 until set, the same value the class comment gives
	 * to a recharge.
	 */
	private int state;
	private String ordernum;

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}
}
