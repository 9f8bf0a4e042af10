/*
 * Request holder that adds one MoodRequestBean payload, named requestObject, to the
 * RequestCommonHead base. The payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class MoodRequestModel extends RequestCommonHead{
	private MoodRequestBean requestObject;

	public MoodRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(MoodRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
}
