/*
 * Adds an operateType string and a ZhengDeGetSJJJRequestBean body to the inherited
 * RequestCommonHead fields. Both are plain references that stay null until their setters run.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhengDeGetSJJJRequestModel extends RequestCommonHead {
	private String operateType;
	private ZhengDeGetSJJJRequestBean requestObject;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public ZhengDeGetSJJJRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhengDeGetSJJJRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
