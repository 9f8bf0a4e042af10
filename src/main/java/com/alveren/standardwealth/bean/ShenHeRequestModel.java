/*
 * Puts one ShenHeRequestBean payload under the inherited request head; the stored reference is
 * returned as given, or null if never set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ShenHeRequestModel extends RequestCommonHead {
	private ShenHeRequestBean requestObject;

	public ShenHeRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ShenHeRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
