/*
 * Serializable bean for one user's profile, balance and counters; each field has a plain getter
 * and setter that store and return it with no checks or conversion.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * The logged-in user, parsed from the reply key "user"; each parse replaces the cached one.
 */
public class User implements Serializable {
	private String id;
	private String name;
	private String loginName;
	private String mobilePhone;
	private String icon;
	private String sex;
	/**
	 * The int counters here and below read as 0 until a setter is called.
	 */
	private int score;
	/**
	 * Defaults to 0.0 until set.
	 */
	private double electronicMoney;
	private int favoritesCount;
	private int cartCount;
	private String payPassword;
	/**
	 * Both flags are strings, not booleans, so callers compare their text; they are null until
	 * set.
	 */
	private String hasTicket;
	private String hasAddress;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public double getElectronicMoney() {
		return electronicMoney;
	}

	public void setElectronicMoney(double electronicMoney) {
		this.electronicMoney = electronicMoney;
	}

	public int getFavoritesCount() {
		return favoritesCount;
	}

	public void setFavoritesCount(int favoritesCount) {
		this.favoritesCount = favoritesCount;
	}

	public int getCartCount() {
		return cartCount;
	}

	public void setCartCount(int cartCount) {
		this.cartCount = cartCount;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public String getHasTicket() {
		return hasTicket;
	}

	public void setHasTicket(String hasTicket) {
		this.hasTicket = hasTicket;
	}

	public String getHasAddress() {
		return hasAddress;
	}

	public void setHasAddress(String hasAddress) {
		this.hasAddress = hasAddress;
	}
}
