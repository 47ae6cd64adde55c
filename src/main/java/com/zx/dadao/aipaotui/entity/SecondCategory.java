/*
 * Serializable bean for one category tile: an id, a display name, an image path and a background
 * color string, each read and written through plain getters and setters.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * A second-level category; backColor is "" or #RRGGBB.
 */
public class SecondCategory implements Serializable {
	private String id;
	private String name;
	private String image;
	/**
	 * An empty value makes ProductSecondListAdapter use its default tile color.
	 */
	private String backColor;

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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getBackColor() {
		return backColor;
	}

	public void setBackColor(String backColor) {
		this.backColor = backColor;
	}
}
