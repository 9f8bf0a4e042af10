/*
 * Carries one InvestDetailResponseBean under the product property, which is null until setProduct
 * runs.
 */
package com.alveren.standardwealth.bean;

public class InvestDetailResponseModel {

	private InvestDetailResponseBean product;

	public InvestDetailResponseBean getProduct() {
		return product;
	}

	public void setProduct(InvestDetailResponseBean product) {
		this.product = product;
	}
}
