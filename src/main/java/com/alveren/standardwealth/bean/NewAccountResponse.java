/*
 * Response holder whose payload is a NewAccountResponseModel of account amounts, exposed as
 * responseObject and null until setResponseObject assigns it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class NewAccountResponse extends ResponseCommonHead{
	private NewAccountResponseModel responseObject;

	public NewAccountResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(NewAccountResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
