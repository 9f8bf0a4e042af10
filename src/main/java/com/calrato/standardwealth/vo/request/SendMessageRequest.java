package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.SendMessageRequestParam;

public class SendMessageRequest extends RequestCommonHead {

	private SendMessageRequestParam requestObject;

	public SendMessageRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(SendMessageRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
