/*
 * Adds a ZhengDeSendCodeRequestBean body and a free-text operateType to the inherited
 * RequestCommonHead fields. Both are null until set and are not checked here.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhengDeSendCodeRequest extends RequestCommonHead {
	private ZhengDeSendCodeRequestBean requestObject;
	private String operateType;

	public ZhengDeSendCodeRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhengDeSendCodeRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

}
