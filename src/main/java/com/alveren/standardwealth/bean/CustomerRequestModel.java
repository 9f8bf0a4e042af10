/*
 * Request that adds a terminalType string and a CustomerRequestBean payload to RequestCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class CustomerRequestModel extends RequestCommonHead {
	private String terminalType;

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	/**
	 * Declared below the terminalType accessors, but it is an ordinary instance field like
	 * terminalType and starts as null.
	 */
	private CustomerRequestBean requestObject;

	public CustomerRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(CustomerRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
