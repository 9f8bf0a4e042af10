/*
 * Request envelope pairing RequestCommonHead's fields with a HeXingRegistRequestBean payload, held
 * as requestObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HeXingRequestModel extends RequestCommonHead {

	private HeXingRegistRequestBean requestObject;

	public HeXingRegistRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HeXingRegistRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	
	
}
