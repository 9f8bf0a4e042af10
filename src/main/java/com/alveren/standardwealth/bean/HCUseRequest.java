/*
 * Request envelope pairing RequestCommonHead's fields with an HCUseRequestBean payload, held as
 * requestObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCUseRequest extends RequestCommonHead {
	private HCUseRequestBean requestObject;

	public HCUseRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HCUseRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
}
