package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.ValidSmsMessageRequestParam;

public class ValidSmsMessageRequest extends RequestCommonHead {

	private ValidSmsMessageRequestParam requestObject;

	public ValidSmsMessageRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ValidSmsMessageRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
