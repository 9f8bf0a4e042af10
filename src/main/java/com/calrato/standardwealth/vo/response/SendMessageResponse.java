/*
 * Carries one SendMessageResponseParam on top of the common response head; the accessors only
 * store and return that reference, which starts as null.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;

public class SendMessageResponse extends ResponseCommonHead {

	private SendMessageResponseParam responseObject;

	public SendMessageResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(SendMessageResponseParam responseObject) {
		this.responseObject = responseObject;
	}
	
}
