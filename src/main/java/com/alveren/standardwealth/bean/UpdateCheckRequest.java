/*
 * Extends the common request head with an UpdateCheckModel payload and an operateType string.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class UpdateCheckRequest extends RequestCommonHead {

	private UpdateCheckModel requestObject;
	/**
	 * The operateType string sits beside the payload rather than inside it, is never checked
	 * against a fixed set of values, and is null until set.
	 */
	private String operateType;

	public UpdateCheckModel getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(UpdateCheckModel requestObject) {
		this.requestObject = requestObject;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

}
