/*
 * Wraps a BandBankCardRequest2 payload in requestObject and inherits no common head fields.
 */
package com.alveren.standardwealth.bean;

public class BandBankCardRequest {

	private BandBankCardRequest2 requestObject;

	public BandBankCardRequest2 getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(BandBankCardRequest2 requestObject) {
		this.requestObject = requestObject;
	}
	
}
