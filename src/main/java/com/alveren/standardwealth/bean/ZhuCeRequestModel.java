/*
 * Wraps one ZhuCeRequestBean payload and a terminalType string around the shared request head
 * fields inherited from RequestCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhuCeRequestModel extends RequestCommonHead {
	private ZhuCeRequestBean requestObject;
	
	/**
	 * Sits beside the payload rather than inside it, so it must be set on its own.
	 */
	private String terminalType;

	
	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public ZhuCeRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhuCeRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
