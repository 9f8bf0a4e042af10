/*
 * Wraps an AuthcodeRequestParams2 payload in requestObject; it extends no common head class, so it
 * carries only that one field.
 */
package com.alveren.standardwealth.bean;

public class AuthcodeRequestParams {

	private AuthcodeRequestParams2 requestObject;

	public AuthcodeRequestParams2 getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(AuthcodeRequestParams2 requestObject) {
		this.requestObject = requestObject;
	}
	
}
