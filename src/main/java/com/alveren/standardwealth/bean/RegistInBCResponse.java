/*
 * Pairs the common head inherited from ResponseCommonHead with one RegistInBCResponseBean payload,
 * which stays null until the setter is called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class RegistInBCResponse extends ResponseCommonHead {
	private RegistInBCResponseBean responseObject;
	public RegistInBCResponseBean getResponseObject() {
		return responseObject;
	}
	public void setResponseObject(RegistInBCResponseBean responseObject) {
		this.responseObject = responseObject;
	}

}
