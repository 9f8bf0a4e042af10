/*
 * Response envelope adding an HCCanBandCardModel body to ResponseCommonHead's fields;
 * getResponseObject returns null when no body was set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HCCanBandCardResponse extends ResponseCommonHead {

	private HCCanBandCardModel responseObject;

	public HCCanBandCardModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HCCanBandCardModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
