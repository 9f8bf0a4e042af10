/*
 * Wraps a ResgistrationResponseModel payload in the common response head; nothing is validated,
 * and the payload reads as null until it is assigned.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ResgistrationResponse extends ResponseCommonHead{
	private  ResgistrationResponseModel responseObject;

	public ResgistrationResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ResgistrationResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
