/*
 * Response envelope pairing ResponseCommonHead's fields with an HCBuyResponseBean body, whose
 * forwardParams string is the only data it adds.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HCBuyResponse extends ResponseCommonHead {

	private HCBuyResponseBean responseObject;
	
	public HCBuyResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HCBuyResponseBean responseObject) {
		this.responseObject = responseObject;
	}
}
