/*
 * Uses the request-side ProductInfo class as its payload, stored by reference under the common
 * response head and null until set.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.domain.second.ProductInfo;

public class ProductInfoResponse extends ResponseCommonHead {

	private ProductInfo responseObject;

	public ProductInfo getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ProductInfo productInfo) {
		this.responseObject = productInfo;
	}
}
