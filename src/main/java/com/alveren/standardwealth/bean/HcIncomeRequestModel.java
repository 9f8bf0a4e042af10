/*
 * Request envelope pairing RequestCommonHead's fields with an HcIncomeRequestBean payload, held as
 * requestObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HcIncomeRequestModel extends RequestCommonHead {

	private HcIncomeRequestBean requestObject;

	public HcIncomeRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HcIncomeRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	
}
