/*
 * Extends ResponseCommonHead and carries a responseObject body, an HCGetBandCardRequestModel whose
 * cardList pairs bank names with cards, giving it the same shape as the other response envelopes.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HCGetBandCardRequest extends ResponseCommonHead {

	private HCGetBandCardRequestModel responseObject;

	

	public HCGetBandCardRequestModel getResponseObject() {
		return responseObject;
	}



	public void setResponseObject(HCGetBandCardRequestModel responseObject) {
		this.responseObject = responseObject;
	}
	
	
	
	
}
