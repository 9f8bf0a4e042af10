/*
 * Response wrapper for a FinanicInfoResponseModel payload, which the getter returns exactly as
 * last set, or null before any set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class FinanicInfoResponse extends ResponseCommonHead{
	private FinanicInfoResponseModel responseObject;

	public FinanicInfoResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(FinanicInfoResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
