/*
 * Adds one WuTongResponseModle payload to the head fields inherited from ResponseCommonHead, and
 * the payload stays null until setResponseObject stores it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class WuTongResponse extends ResponseCommonHead {
	private WuTongResponseModle responseObject;

	public WuTongResponseModle getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(WuTongResponseModle responseObject) {
		this.responseObject = responseObject;
	}

}
