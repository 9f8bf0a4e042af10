/*
 * Response envelope made of ResponseCommonHead's common fields plus an HCBandCardResponse body
 * holding the provinces and citys lists; the body is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HCBandCardResponseModel extends ResponseCommonHead {

	private HCBandCardResponse responseObject;
	
	public HCBandCardResponse getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HCBandCardResponse responseObject) {
		this.responseObject = responseObject;
	}

	
}
