/*
 * Wraps one StatusBean payload in the common response head; the payload is null until the setter
 * runs.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class StatusResponse extends ResponseCommonHead {

	private StatusBean responseObject;

	public StatusBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(StatusBean responseObject) {
		this.responseObject = responseObject;
	}

}
