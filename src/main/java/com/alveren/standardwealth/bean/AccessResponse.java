/*
 * Response envelope pairing the inherited ResponseCommonHead fields with an
 * AccessResponseBeanModel payload in responseObject, which stays null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class AccessResponse extends ResponseCommonHead {

	private AccessResponseBeanModel responseObject;

	public AccessResponseBeanModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(AccessResponseBeanModel responseObject) {
		this.responseObject = responseObject;
	}

}
