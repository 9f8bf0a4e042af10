/*
 * Response holder that pairs the ResponseCommonHead base with a MessageResponseModel payload under
 * responseObject, which is null until assigned.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class MessageResponse extends ResponseCommonHead{
	private MessageResponseModel responseObject;

	public MessageResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MessageResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
