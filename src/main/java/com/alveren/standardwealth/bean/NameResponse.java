/*
 * Response holder that pairs the ResponseCommonHead base with a NameResponseModel payload under
 * responseObject. The field is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class NameResponse extends ResponseCommonHead {
	private NameResponseModel responseObject;

	public NameResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(NameResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
	
}
