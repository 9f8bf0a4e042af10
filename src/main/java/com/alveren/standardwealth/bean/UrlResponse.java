/*
 * Carries a UrlResponseModel payload under the common response head, with plain pass-through
 * accessors.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class UrlResponse extends ResponseCommonHead {
	private UrlResponseModel responseObject;

	public UrlResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(UrlResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
