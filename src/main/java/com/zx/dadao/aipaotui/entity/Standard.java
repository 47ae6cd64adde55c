package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;

/**
 * One spec of a product, pointing at the product that has it.
 */
public class Standard implements Serializable {
	private String productId;
	private String stanName;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getStanName() {
		return stanName;
	}

	public void setStanName(String stanName) {
		this.stanName = stanName;
	}
}
