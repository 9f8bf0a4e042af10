/*
 * Request envelope pairing RequestCommonHead's fields with an HcCommonRequestBean payload, held as
 * requestObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HcCommonRequestModel extends RequestCommonHead {
	
	private HcCommonRequestBean requestObject;

	public HcCommonRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HcCommonRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
