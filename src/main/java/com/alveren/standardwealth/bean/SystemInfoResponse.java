/*
 * Pairs the inherited response head with one SystemInfoResponseModel payload, held by reference
 * and null until assigned.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class SystemInfoResponse extends ResponseCommonHead {

	private SystemInfoResponseModel responseObject;

	public SystemInfoResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(SystemInfoResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
