/*
 * Extends the response head with a LoginResponseParam payload; the setter stores its argument
 * directly in responseObject, and the getter returns it as is.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;

public class LoginResponse extends ResponseCommonHead {

	private LoginResponseParam responseObject;

	public LoginResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(LoginResponseParam loginResponseParam) {
		this.responseObject = loginResponseParam;
	}

}
