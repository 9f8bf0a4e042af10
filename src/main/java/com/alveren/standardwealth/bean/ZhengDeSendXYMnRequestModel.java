/*
 * Adds an operateType string and a ZhengDeSendXYMnRequestBean body to the RequestCommonHead
 * fields. Both are plain references that start null and accept any value.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhengDeSendXYMnRequestModel extends RequestCommonHead {
	private String operateType;
	private ZhengDeSendXYMnRequestBean requestObject;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public ZhengDeSendXYMnRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhengDeSendXYMnRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
