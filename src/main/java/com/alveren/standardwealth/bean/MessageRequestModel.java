/*
 * Request holder that adds a terminalType string and a MessageRequestBean payload to the
 * RequestCommonHead base, with the same layout as KaiDianRequest. Both fields are null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class MessageRequestModel extends RequestCommonHead{
	private String terminalType;
	private MessageRequestBean requestObject;
	public String getTerminalType() {
		return terminalType;
	}
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}
	public MessageRequestBean getRequestObject() {
		return requestObject;
	}
	public void setRequestObject(MessageRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
}
