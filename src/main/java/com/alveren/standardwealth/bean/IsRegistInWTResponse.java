/*
 * Response envelope that inherits ResponseCommonHead and holds one IsRegistInWTResponseModel as
 * responseObject, null until a setter call fills it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class IsRegistInWTResponse extends ResponseCommonHead {
	private IsRegistInWTResponseModel responseObject;

	public IsRegistInWTResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(IsRegistInWTResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
