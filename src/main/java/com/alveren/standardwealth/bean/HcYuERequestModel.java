/*
 * Request envelope pairing RequestCommonHead's fields with an HcYuERequestBean payload, held as
 * requestObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HcYuERequestModel extends RequestCommonHead {

	private HcYuERequestBean requestObject;

	public HcYuERequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HcYuERequestBean requestObject) {
		this.requestObject = requestObject;
	}

	
	
}
