/*
 * Response holder whose payload is a MessageInfoResponseModel, which in turn wraps the
 * MessageInfoResponseBean under data. The payload stays null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class MessageInfoResponse extends ResponseCommonHead {
	private MessageInfoResponseModel responseObject;

	public MessageInfoResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MessageInfoResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
