/*
 * Response envelope that carries a ProductCount payload in responseObject, alongside the inherited
 * common response head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ProductCountModle extends ResponseCommonHead {
	private ProductCount responseObject;

	public ProductCount getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ProductCount responseObject) {
		this.responseObject = responseObject;
	}

}
