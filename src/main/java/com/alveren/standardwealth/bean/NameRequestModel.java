/*
 * Request holder that adds one NameRequestBean payload, named requestObject, to the
 * RequestCommonHead base. The payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class NameRequestModel extends RequestCommonHead {
	private NameRequestBean requestObject;

	public NameRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(NameRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
}
