package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the cart, with its lines in list; check is kept on the client.
 */
public class Cart implements Serializable {
	private String name;
	private boolean check;
	private List<CartItem> list;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public List<CartItem> getList() {
		return list;
	}

	public void setList(List<CartItem> list) {
		this.list = list;
	}
}
