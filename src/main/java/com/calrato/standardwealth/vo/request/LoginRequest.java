package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;

public class LoginRequest extends RequestCommonHead {

	private LoginRequestParam requestObject;

	public LoginRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(LoginRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
