/*
 * One favourite product as listed: its id, name, image and price.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * One favourite; infoId is the product id.
 */
public class MyFavor implements Serializable {
	private String infoId;
	private String infoName;
	/**
	 * Image reference as a string; nothing here loads it.
	 */
	private String image;
	/**
	 * Stays 0.0 if never set.
	 */
	private double price;

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public String getInfoName() {
		return infoName;
	}

	public void setInfoName(String infoName) {
		this.infoName = infoName;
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
}
