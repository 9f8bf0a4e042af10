/*
 * Request envelope pairing RequestCommonHead's fields with an HCRequestBean payload, stored and
 * returned as requestObject.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCRequest extends RequestCommonHead {
	private HCRequestBean requestObject;

	public HCRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HCRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
