/*
 * Carries one ProductCategoryResponseParam alongside the inherited head fields; the setter assigns
 * the given reference without copying, and an unset payload reads back as null.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.ProductCategoryResponseParam;

public class ProductCategoryResponse extends ResponseCommonHead {

	private ProductCategoryResponseParam responseObject;

	public ProductCategoryResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ProductCategoryResponseParam productCategoryResponseParam) {
		this.responseObject = productCategoryResponseParam;
	}
}
