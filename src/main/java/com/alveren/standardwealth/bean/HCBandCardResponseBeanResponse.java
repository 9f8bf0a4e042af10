/*
 * Adds an HCBandCardResponseBean body, under the name responseObject, to the common response
 * header fields inherited from ResponseCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HCBandCardResponseBeanResponse extends ResponseCommonHead {

	private HCBandCardResponseBean responseObject;
	
	public HCBandCardResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HCBandCardResponseBean responseObject) {
		this.responseObject = responseObject;
	}

	
}
