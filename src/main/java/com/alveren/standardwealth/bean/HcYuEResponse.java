/*
 * Response envelope pairing ResponseCommonHead's fields with an HcYuEResponseModel body, which
 * holds fund strings plus nested BalanceInfo and HuoBaoInfo objects.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HcYuEResponse extends ResponseCommonHead {

	private HcYuEResponseModel responseObject;

	public HcYuEResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HcYuEResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
	
}
