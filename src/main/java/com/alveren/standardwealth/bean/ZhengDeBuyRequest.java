/*
 * Adds a ZhengDeBuyRequestBean body and a free-text operateType to the RequestCommonHead fields.
 * Both are null until set, and neither is validated here.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhengDeBuyRequest extends RequestCommonHead {
	private ZhengDeBuyRequestBean requestObject;
	private String operateType;

	public ZhengDeBuyRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhengDeBuyRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

}
