/*
 * Response envelope pairing ResponseCommonHead's fields with an HCUserInfoBean body, held as
 * responseObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HCUserInfoResponse extends ResponseCommonHead {

	private HCUserInfoBean responseObject;

	public HCUserInfoBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HCUserInfoBean responseObject) {
		this.responseObject = responseObject;
	}
	
	
	
}
