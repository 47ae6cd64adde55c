/*
 * Serializable bean tying an order's id and order number to the products in it, with plain getters
 * and setters and no checks.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One order whose products can be refunded.
 */
public class TuiKuanItem implements Serializable {
	private String id;
	private String ordernum;
	/**
	 * Holds the list reference passed to the setter, so later changes to that list show through
	 * here.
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

	public List<Product> getProductList() {
		return productList;
	}

	public void setProductList(List<Product> productList) {
		this.productList = productList;
	}
}
