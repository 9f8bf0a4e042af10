/*
 * Request envelope that carries a ReadMsgCountRequestBean body in requestObject, with the common
 * request head. It also holds an operateType string that is sent beside the body.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ReadMsgCountRequest extends RequestCommonHead {
	private ReadMsgCountRequestBean requestObject;

	/**
	 * Nothing in this class restricts or checks the value. What each value means is left to the
	 * handler of the request.
	 */
	private String operateType;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public ReadMsgCountRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ReadMsgCountRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
