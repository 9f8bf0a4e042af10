/*
 * Response that adds a productCategoryResponseModel payload, held as responseObject, to the common
 * head fields inherited from ResponseCommonHead; the payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class productCategoryResponse extends ResponseCommonHead{
	private productCategoryResponseModel responseObject;

	public productCategoryResponseModel getResponseObject() {
	    return responseObject;
	}

	public void setResponseObject(productCategoryResponseModel responseObject) {
	    this.responseObject = responseObject;
	}

}
