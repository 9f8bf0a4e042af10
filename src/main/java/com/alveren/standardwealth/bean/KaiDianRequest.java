/*
 * Request holder that adds a terminalType string and a kaiDianRequestBean payload to the fields
 * inherited from RequestCommonHead. Both fields stay null until their setters are called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class KaiDianRequest extends RequestCommonHead {
	private String terminalType;
	private kaiDianRequestBean requestObject;
	public String getTerminalType() {
		return terminalType;
	}
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}
	public kaiDianRequestBean getRequestObject() {
		return requestObject;
	}
	public void setRequestObject(kaiDianRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
}
