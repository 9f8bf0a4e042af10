/*
 * Response envelope that adds one IsExistBean as responseObject to the inherited
 * ResponseCommonHead fields. The object is stored and returned as given.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class IsExistResponse extends ResponseCommonHead {
	private IsExistBean responseObject;

	public IsExistBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(IsExistBean responseObject) {
		this.responseObject = responseObject;
	}

}
