package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level category with its second-level ones.
 */
public class FirstCategory implements Serializable {
	private String id;
	private String name;
	private String image;
	private String backColor;
	private List<SecondCategory> second;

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

	public List<SecondCategory> getSecond() {
		return second;
	}

	public void setSecond(List<SecondCategory> second) {
		this.second = second;
	}
}
