/*
 * Extends the response head with a RegisterResponseParam payload, stored by reference and left
 * null until setResponseObject is called.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.RegisterResponseParam;

public class RegisterResponse extends ResponseCommonHead {

	private RegisterResponseParam responseObject;
	public RegisterResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(RegisterResponseParam responseObject) {
		this.responseObject = responseObject;
	}

}
