/*
 * Request that adds a terminalType string and a DeteleCardRequestBean payload to
 * RequestCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class DeteleCardRequestModel extends RequestCommonHead {
	/**
	 * Set by the caller as free text; this class defines no allowed values or default, so it is
	 * null unless set.
	 */
	private String terminalType;

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	private DeteleCardRequestBean requestObject;

	public DeteleCardRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(DeteleCardRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
