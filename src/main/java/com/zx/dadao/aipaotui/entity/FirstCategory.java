package com.zx.dadao.aipaotui.entity;

import java.util.List;

/**
 * A first-level category with its second-level ones.
 */
public class FirstCategory extends SecondCategory {

	private List<SecondCategory> second;

	public List<SecondCategory> getSecond() {
		return second;
	}

	public void setSecond(List<SecondCategory> second) {
		this.second = second;
	}
}
