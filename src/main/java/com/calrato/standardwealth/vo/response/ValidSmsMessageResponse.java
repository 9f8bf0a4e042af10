/*
 * Extends the response head with one ValidSmsMessageResponseParam payload; the accessors store and
 * return the same reference without checks, and an unset payload reads as null.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.ValidSmsMessageResponseParam;

public class ValidSmsMessageResponse extends ResponseCommonHead {

	private ValidSmsMessageResponseParam responseObject;

	public ValidSmsMessageResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ValidSmsMessageResponseParam responseObject) {
		this.responseObject = responseObject;
	}
}
