/*
 * Pairs ResponseCommonHead with a FinanicResponseModel payload, a different type from the
 * FinanicInfoResponseModel held by FinanicInfoResponse.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class FinanicResponse extends ResponseCommonHead{
	private FinanicResponseModel responseObject;

	public FinanicResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(FinanicResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
