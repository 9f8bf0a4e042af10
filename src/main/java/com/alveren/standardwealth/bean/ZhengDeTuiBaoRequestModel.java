/*
 * Adds an operateType string and a ZhengDeTuiBaoRequestBean body to the inherited
 * RequestCommonHead fields. Both stay null until set, and no value is validated.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZhengDeTuiBaoRequestModel extends RequestCommonHead {
	private String operateType;
	private ZhengDeTuiBaoRequestBean requestObject;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public ZhengDeTuiBaoRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZhengDeTuiBaoRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
