/*
 * Plain delivery-address bean, read from AddressDao's list reply and from the address in CartDao's
 * checkout reply. It is Serializable, so it can be put whole into an Intent or Bundle.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * A delivery address; position "0"/"1"/"2", state "YES" = default address.
 */
public class Address implements Serializable {
	/**
	 * Sent as id when AddressDao deletes an address or makes it the default.
	 */
	private String id;
	private String communityName;
	/**
	 * Takes the same position values that AddAddressDao sends.
	 */
	private String position;
	private String section;
	private String building;
	private String unit;
	private String room;
	/**
	 * Only "YES" marks the default; any other value, or null, means it isn't the default.
	 */
	private String state;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
