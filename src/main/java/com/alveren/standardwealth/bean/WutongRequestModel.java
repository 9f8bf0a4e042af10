/*
 * Adds a WuTongRegistRequestBean body to the head fields inherited from RequestCommonHead, and the
 * body remains null until setRequestObject is called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class WutongRequestModel extends RequestCommonHead {
	private WuTongRegistRequestBean requestObject;

	public WuTongRegistRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(WuTongRegistRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
