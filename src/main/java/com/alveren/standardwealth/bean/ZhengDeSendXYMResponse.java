/*
 * Adds a ZhengDeSendXYMResponseModel payload to the head fields inherited from ResponseCommonHead,
 * and the payload stays null until setResponseObject runs.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ZhengDeSendXYMResponse extends ResponseCommonHead {
	private ZhengDeSendXYMResponseModel responseObject;

	public ZhengDeSendXYMResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ZhengDeSendXYMResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
