/*
 * Response envelope pairing ResponseCommonHead's fields with an HCResponseModel body; the setter
 * stores the given object itself, so the getter returns that same object.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

/**
 * 恒生解析的Model
 *
 */
public class HCResponse extends ResponseCommonHead {
	
	private HCResponseModel responseObject;

	public HCResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HCResponseModel responseObject) {
		this.responseObject = responseObject;
	}

	
}
