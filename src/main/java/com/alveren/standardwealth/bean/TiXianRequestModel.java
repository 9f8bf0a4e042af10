/*
 * Request with a TiXianRequestBean payload that stores its terminal type in a field of its own.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class TiXianRequestModel extends RequestCommonHead {
	private TiXianRequestBean requestObject;

	/**
	 * Both overrides read and write the private terminalType field declared below in this class.
	 */
	@Override
	public String getTerminalType() {
		return terminalType;
	}

	@Override
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	private String terminalType;

	public TiXianRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(TiXianRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
