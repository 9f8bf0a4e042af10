/*
 * Adds a ZhengDe_ZX_RequestBean body and a free-text operateType to the RequestCommonHead fields.
 * Both are null until set and are not validated here.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhengDe_ZX_Request extends RequestCommonHead {
	private ZhengDe_ZX_RequestBean requestObject;
	private String operateType;

	public ZhengDe_ZX_RequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhengDe_ZX_RequestBean requestObject) {
		this.requestObject = requestObject;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

}
