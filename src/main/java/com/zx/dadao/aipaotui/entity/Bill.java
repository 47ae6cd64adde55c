/*
 * Plain bean for invoice details set on the client. Nothing in it checks values, so empty or null
 * fields stay as given.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * Invoice details, filled in on the client only.
 */
public class Bill implements Serializable {
	/**
	 * Null until set, like each field here, so any getter may return null.
	 */
	private String billHeader;
	private String billDetail;
	/**
	 * Province, city, area and address are kept as four separate strings; nothing checks that they
	 * agree.
	 */
	private String billProvince;
	private String billCity;
	private String billArea;
	private String billAddress;
	/**
	 * Contact person and phone are free text, and the phone's format is not checked.
	 */
	private String billContactPerson;
	private String billContactPhone;

	public String getBillHeader() {
		return billHeader;
	}

	public void setBillHeader(String billHeader) {
		this.billHeader = billHeader;
	}

	public String getBillDetail() {
		return billDetail;
	}

	public void setBillDetail(String billDetail) {
		this.billDetail = billDetail;
	}

	public String getBillProvince() {
		return billProvince;
	}

	public void setBillProvince(String billProvince) {
		this.billProvince = billProvince;
	}

	public String getBillCity() {
		return billCity;
	}

	public void setBillCity(String billCity) {
		this.billCity = billCity;
	}

	public String getBillArea() {
		return billArea;
	}

	public void setBillArea(String billArea) {
		this.billArea = billArea;
	}

	public String getBillAddress() {
		return billAddress;
	}

	public void setBillAddress(String billAddress) {
		this.billAddress = billAddress;
	}

	public String getBillContactPerson() {
		return billContactPerson;
	}

	public void setBillContactPerson(String billContactPerson) {
		this.billContactPerson = billContactPerson;
	}

	public String getBillContactPhone() {
		return billContactPhone;
	}

	public void setBillContactPhone(String billContactPhone) {
		this.billContactPhone = billContactPhone;
	}
}
