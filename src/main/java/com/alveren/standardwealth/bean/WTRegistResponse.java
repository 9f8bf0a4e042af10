/*
 * Pairs one WTRegistResponseBean payload with the inherited response head, held by reference and
 * null until assigned.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class WTRegistResponse extends ResponseCommonHead{

	private WTRegistResponseBean responseObject;

	public WTRegistResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(WTRegistResponseBean responseObject) {
		this.responseObject = responseObject;
	}
	
	
}
