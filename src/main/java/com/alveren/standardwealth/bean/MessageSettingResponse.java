/*
 * Response holder whose payload is a MessageSettingResponseModel, which lists
 * MessageSettingResponseBean entries under settings. The payload stays null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public  class  MessageSettingResponse extends ResponseCommonHead {
	private MessageSettingResponseModel responseObject;

	public MessageSettingResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MessageSettingResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
	
	
}
