package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.RegisterRequestParam;

public class RegisterRequest extends RequestCommonHead {

	private RegisterRequestParam requestObject;

	public RegisterRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(RegisterRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
