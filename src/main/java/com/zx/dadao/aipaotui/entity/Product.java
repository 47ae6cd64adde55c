/*
 * Product bean shared by lists, orders and checkout. CartItem extends it, so cart lines reuse its
 * id as the cart line id.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * A product in a list, an order or a refund; chooseNum is kept on the client.
 */
public class Product implements Serializable {
	private String id;
	private String title;
	private String image;
	private double price;
	/**
	 * count and chooseNum are separate: chooseNum starts at 0 and only the client changes it.
	 */
	private int count;
	private int chooseNum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getChooseNum() {
		return chooseNum;
	}

	public void setChooseNum(int chooseNum) {
		this.chooseNum = chooseNum;
	}
}
