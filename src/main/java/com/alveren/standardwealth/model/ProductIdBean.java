package com.alveren.standardwealth.model;

public class ProductIdBean {
	private String productId;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
