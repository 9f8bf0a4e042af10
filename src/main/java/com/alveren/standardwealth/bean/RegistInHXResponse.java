/*
 * Adds a single RegistInHXResponseModel payload to the inherited response head; the getter returns
 * the reference stored by the setter, or null before that.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class RegistInHXResponse extends ResponseCommonHead {
	private RegistInHXResponseModel responseObject;
	public RegistInHXResponseModel getResponseObject() {
		return responseObject;
	}
	public void setResponseObject(RegistInHXResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
