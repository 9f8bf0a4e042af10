/*
 * Adds an operateType string and a ZhangdanBean body to the RequestCommonHead fields. Both stay
 * null until set, and operateType accepts any text with no check on its value.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhangdanRequest extends RequestCommonHead {
	private String operateType;
	private ZhangdanBean requestObject;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public ZhangdanBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhangdanBean requestObject) {
		this.requestObject = requestObject;
	}

}
