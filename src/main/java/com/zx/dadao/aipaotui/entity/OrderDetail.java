/*
 * Order-detail bean with status, payment, amount, times, contact and address, all filled through
 * setters.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * The detail of one order; timeRemaining is in milliseconds.
 */
public class OrderDetail implements Serializable {
	private String status;
	private String statusCode;
	private String payment;
	/**
	 * A long, so counts above Integer.MAX_VALUE ms (about 24.8 days) still fit.
	 */
	private long timeRemaining;
	/**
	 * Stays 0.0 if never set.
	 */
	private double origin;
	private String ordernum;
	/**
	 * Times are kept as text; nothing here parses them.
	 */
	private String paytime;
	private String orderTime;
	private String contacts;
	private String mobile;
	/**
	 * A single string, not an Address object.
	 */
	private String address;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public long getTimeRemaining() {
		return timeRemaining;
	}

	public void setTimeRemaining(long timeRemaining) {
		this.timeRemaining = timeRemaining;
	}

	public double getOrigin() {
		return origin;
	}

	public void setOrigin(double origin) {
		this.origin = origin;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
