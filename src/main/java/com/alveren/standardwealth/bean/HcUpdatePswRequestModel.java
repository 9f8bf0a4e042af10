/*
 * Request envelope pairing RequestCommonHead's fields with an HcUpdatePswRequestBean payload,
 * exposed through getRequestObject and setRequestObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HcUpdatePswRequestModel extends RequestCommonHead {

	private String terminalType;
	
	private HcUpdatePswRequestBean requestObject;

	public HcUpdatePswRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HcUpdatePswRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	
}
