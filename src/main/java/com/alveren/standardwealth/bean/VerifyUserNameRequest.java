/*
 * Reuses RegistBean as the payload of this request, alongside the inherited request head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class VerifyUserNameRequest extends RequestCommonHead {
	private RegistBean requestObject;

	public RegistBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(RegistBean requestObject) {
		this.requestObject = requestObject;
	}

}
