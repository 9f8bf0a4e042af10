/*
 * Adds a ZhengDeOrderIdRequestBean body and a free-text operateType to the RequestCommonHead
 * fields. Both remain null until set, with no validation in this class.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhengDeOrderIdRequest extends RequestCommonHead {
	private ZhengDeOrderIdRequestBean requestObject;
	private String operateType;

	public ZhengDeOrderIdRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhengDeOrderIdRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

}
