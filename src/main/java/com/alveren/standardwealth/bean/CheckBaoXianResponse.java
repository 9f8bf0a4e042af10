/*
 * Pairs ResponseCommonHead with a CheckBaoXianResponseModel payload, which the getter returns
 * exactly as last set, or null before that.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class CheckBaoXianResponse extends ResponseCommonHead{
	private CheckBaoXianResponseModel responseObject;

	public CheckBaoXianResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(CheckBaoXianResponseModel responseObject) {
		this.responseObject = responseObject;
	}
}
