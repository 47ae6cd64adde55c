/*
 * Named group of products inside an order detail; list may be null until set.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One group of products in an order detail.
 */
public class OrderDetailProduct implements Serializable {
	private String name;
	private List<Product> list;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Product> getList() {
		return list;
	}

	public void setList(List<Product> list) {
		this.list = list;
	}
}
