/*
 * Adds one ResgistrstionRequestBean payload, stored as requestObject, to the inherited request
 * head; the setter keeps the caller's reference as it is.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ResgistrationRequest extends RequestCommonHead {

	private ResgistrstionRequestBean requestObject;

	public ResgistrstionRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ResgistrstionRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
