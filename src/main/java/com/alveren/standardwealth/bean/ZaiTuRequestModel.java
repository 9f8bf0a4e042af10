/*
 * Adds a ZaiTuRequestBean body to the head fields inherited from RequestCommonHead, and the body
 * is null until setRequestObject runs.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZaiTuRequestModel extends RequestCommonHead {
	private ZaiTuRequestBean requestObject;

	public ZaiTuRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZaiTuRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
