/*
 * Wraps one OpeneyeslicaiObj as requestObject and, unlike InvestRequestModel, inherits no common
 * header.
 */
package com.alveren.standardwealth.bean;

public class IsopeneyesForlicaiRequset {
	private OpeneyeslicaiObj requestObject;

	public OpeneyeslicaiObj getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(OpeneyeslicaiObj requestObject) {
		this.requestObject = requestObject;
	}

}
