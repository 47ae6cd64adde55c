/*
 * Imported-goods category bean holding its second-level categories. Unlike FirstCategory, it
 * doesn't extend SecondCategory and carries only an id and a name of its own.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level category of imported goods with its second-level ones.
 */
public class FirstJinkou implements Serializable {
	private String id;
	private String name;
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

	public List<SecondCategory> getSecond() {
		return second;
	}

	public void setSecond(List<SecondCategory> second) {
		this.second = second;
	}
}
