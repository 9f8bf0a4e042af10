/*
 * Adds a ZaiTuResponseModel payload to the head fields inherited from ResponseCommonHead, and the
 * payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ZaiTuResponse extends ResponseCommonHead {
	private ZaiTuResponseModel responseObject;

	public ZaiTuResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ZaiTuResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
