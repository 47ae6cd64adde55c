package com.zx.dadao.aipaotui.entity;

/**
 * One cart line: a product whose id is the cart line id; check is kept on the client.
 */
public class CartItem extends Product {
	private boolean check;

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
