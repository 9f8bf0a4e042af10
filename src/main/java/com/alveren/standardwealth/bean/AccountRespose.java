/*
 * Response envelope combining the inherited ResponseCommonHead fields with an AccountModel
 * payload, which itself holds a list of AccountBean entries.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class AccountRespose extends ResponseCommonHead {

	private AccountModel responseObject;

	public AccountModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(AccountModel responseObject) {
		this.responseObject = responseObject;
	}

}
