/*
 * Despite the Model suffix, this is the wrapper: it extends ResponseCommonHead and holds a
 * CustomerResponse as its payload.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class CustomerResponseModel extends ResponseCommonHead {
	
	
	private CustomerResponse responseObject;

	public CustomerResponse getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(CustomerResponse responseObject) {
		this.responseObject = responseObject;
	}

}
