/*
 * Product-detail bean with prices, stock, favourite state, images, a standard list and detail
 * text.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one product; oldPrice < 0 = none, stock <= 0 = sold out, isFavorites 2 = favourite, 1 = not.
 */
public class ProductDetail implements Serializable {
	private String id;
	private String title;
	private double price;
	/**
	 * A value that was never set stays 0.0, which is not below 0, so by the rule above it counts
	 * as an old price.
	 */
	private double oldPrice;
	/**
	 * If never set it is 0, which already reads as sold out.
	 */
	private int stock;
	private String summary;
	private String stanName;
	/**
	 * An unset value is 0, which is neither 2 nor 1.
	 */
	private int isFavorites;
	private List<String> imageList;
	/**
	 * May be null when no standards were given.
	 */
	private List<Standard> stanList;
	private String detail;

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

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getStanName() {
		return stanName;
	}

	public void setStanName(String stanName) {
		this.stanName = stanName;
	}

	public int getIsFavorites() {
		return isFavorites;
	}

	public void setIsFavorites(int isFavorites) {
		this.isFavorites = isFavorites;
	}

	public List<String> getImageList() {
		return imageList;
	}

	public void setImageList(List<String> imageList) {
		this.imageList = imageList;
	}

	public List<Standard> getStanList() {
		return stanList;
	}

	public void setStanList(List<Standard> stanList) {
		this.stanList = stanList;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
