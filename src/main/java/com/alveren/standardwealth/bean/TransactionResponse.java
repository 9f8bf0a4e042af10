/*
 * Wraps a TransactionResponseModel payload in the common response head, stored and returned by
 * reference.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class TransactionResponse extends ResponseCommonHead {

	private TransactionResponseModel responseObject;

	public TransactionResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(TransactionResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
