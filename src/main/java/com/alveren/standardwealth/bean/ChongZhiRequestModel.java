/*
 * Request that adds an operateType string and a ChongZhigRegistRequestBean payload to
 * RequestCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ChongZhiRequestModel extends RequestCommonHead{
	/**
	 * Free text with no accepted values defined here, so the caller must set whatever value the
	 * receiver expects.
	 */
	private String operateType;
	private ChongZhigRegistRequestBean requestObject;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public ChongZhigRegistRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ChongZhigRegistRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
