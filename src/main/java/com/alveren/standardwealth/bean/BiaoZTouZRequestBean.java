package com.alveren.standardwealth.bean;

public class BiaoZTouZRequestBean {

	private String productCode;
	private String userId;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
