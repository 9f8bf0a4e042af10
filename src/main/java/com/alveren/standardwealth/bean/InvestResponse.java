/*
 * Response envelope that inherits ResponseCommonHead and adds one InvestResponseModel as
 * responseObject, which stays null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class InvestResponse extends ResponseCommonHead {
	private InvestResponseModel responseObject;

	public InvestResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(InvestResponseModel responseObject) {
		this.responseObject = responseObject;
	}
}
