/*
 * Request holder that adds a single MessageInfoRequestBean payload, named requestObject, to the
 * RequestCommonHead base. The payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public  class  MessageInfoRequest extends RequestCommonHead {
	private MessageInfoRequestBean requestObject;

	public MessageInfoRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(MessageInfoRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
	
}
