/*
 * A response object that extends ResponseCommonHead with one BankCardManagerResponseBean payload,
 * which stays null until setResponseObject stores it.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BankCardManagerResponse extends ResponseCommonHead {

	private BankCardManagerResponseBean responseObject;

	public BankCardManagerResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(BankCardManagerResponseBean responseObject) {
		this.responseObject = responseObject;
	}
}
