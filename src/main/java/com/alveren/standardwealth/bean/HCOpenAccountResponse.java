/*
 * Response envelope adding an HCOpenAccountResponseBean body, named responseObject, to the fields
 * inherited from ResponseCommonHead; the body is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HCOpenAccountResponse extends ResponseCommonHead {

	private HCOpenAccountResponseBean responseObject;

	public HCOpenAccountResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HCOpenAccountResponseBean responseObject) {
		this.responseObject = responseObject;
	}

	
	
}
