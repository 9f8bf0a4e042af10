/*
 * Request that adds a terminalType string and a BiaoZTouZRequestBean payload to RequestCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BiaoZTouZRequestModel extends RequestCommonHead {
	/**
	 * Stored as free text; this class checks no value set here and gives it no default, so it
	 * stays null unless set.
	 */
	private String terminalType;

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	private BiaoZTouZRequestBean requestObject;

	public BiaoZTouZRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(BiaoZTouZRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
