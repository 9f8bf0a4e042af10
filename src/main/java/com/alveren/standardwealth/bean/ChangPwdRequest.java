/*
 * Request that sends a ChangePasswordBean as its payload next to the fields of RequestCommonHead,
 * with no checks of its own.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ChangPwdRequest extends RequestCommonHead{
	private ChangePasswordBean requestObject;

	public ChangePasswordBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ChangePasswordBean requestObject) {
		this.requestObject = requestObject;
	}
	
}
