/*
 * Response holder whose payload is a NewCustomerResponseModel of paging counts and a customerList,
 * exposed as responseObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class NewCustomerResponse extends ResponseCommonHead{
	/**
	 * 最新客户接口
	 */
	private NewCustomerResponseModel responseObject;

	public NewCustomerResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(NewCustomerResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
