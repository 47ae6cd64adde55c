/*
 * Order-list bean: the order's id and number, status text, a double amount and its products.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the order lists.
 */
public class Order implements Serializable {
	private String id;
	private String ordernum;
	private String status;
	/**
	 * A double that stays 0.0 until set.
	 */
	private double origin;
	/**
	 * Plain Product entries, so their chooseNum is 0 unless the client sets it.
	 */
	private List<Product> productList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public double getOrigin() {
		return origin;
	}

	public void setOrigin(double origin) {
		this.origin = origin;
	}

	public List<Product> getProductList() {
		return productList;
	}

	public void setProductList(List<Product> productList) {
		this.productList = productList;
	}
}
