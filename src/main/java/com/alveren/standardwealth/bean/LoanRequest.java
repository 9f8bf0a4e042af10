/*
 * Wraps a LoanResponseParam under the requestObject property on a ResponseCommonHead base. The
 * field is null until setRequestObject assigns it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

/**
 * 
 * 获取贷款信息返回bean
 */

public class LoanRequest extends ResponseCommonHead {
	private LoanResponseParam requestObject;

	public LoanResponseParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(LoanResponseParam requestObject) {
		this.requestObject = requestObject;
	}

	
}
