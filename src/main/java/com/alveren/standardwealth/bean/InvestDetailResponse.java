/*
 * Wraps the detail payload in the shared ResponseCommonHead type, adding one responseObject
 * property holding an InvestDetailResponseModel, which is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class InvestDetailResponse extends ResponseCommonHead {

	private InvestDetailResponseModel responseObject;

	public InvestDetailResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(InvestDetailResponseModel responseObject) {
		this.responseObject = responseObject;
	}
}
