/*
 * Response holder that pairs the ResponseCommonHead base fields with one LoanResponseParam,
 * exposed as responseObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

/**
 * 
 * 获取贷款信息返回bean
 */

public class LoanResponse extends ResponseCommonHead {
	private LoanResponseParam responseObject;

	public LoanResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(LoanResponseParam responseObject) {
		this.responseObject = responseObject;
	}
	
}
