/*
 * Wraps a single product detail bean, so the response payload appears as an object with one
 * product property. That property is null until set.
 */
package com.alveren.standardwealth.bean;

public class OtherDetailResponseModel {
	private OtherDetailResponseBean product;

	public OtherDetailResponseBean getProduct() {
		return product;
	}

	public void setProduct(OtherDetailResponseBean product) {
		this.product = product;
	}

}
