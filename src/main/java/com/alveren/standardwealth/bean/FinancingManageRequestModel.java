/*
 * Adds a single FinancingManageBean payload field to RequestCommonHead, stored and returned by
 * reference with no validation.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class FinancingManageRequestModel extends RequestCommonHead {
	private FinancingManageBean requestObject;

	public FinancingManageBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(FinancingManageBean requestObject) {
		this.requestObject = requestObject;
	}

}
