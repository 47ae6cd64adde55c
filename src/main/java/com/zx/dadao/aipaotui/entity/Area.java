package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * A service area; its id is sent as shopId. enabled "1" = the shop tabs are open.
 */
public class Area implements Serializable {
	private String id;
	private String name;
	private String enabled;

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

	public String getEnabled() {
		return enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
}
