/*
 * Request carrying an updateUserReadRequestBean as its requestObject on top of the inherited
 * RequestCommonHead fields; the payload is held by reference and is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

/**
 * 标为已读
 */
public class updateUserReadRequest extends RequestCommonHead{
	private updateUserReadRequestBean requestObject;

	public updateUserReadRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(updateUserReadRequestBean requestObject) {
		this.requestObject = requestObject;
	}
}
