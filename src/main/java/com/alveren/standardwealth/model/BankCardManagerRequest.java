/*
 * A request object that extends RequestCommonHead with an operateType string and a
 * BankCardManagerRequestBean payload. Both start null and are only stored and returned here.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BankCardManagerRequest extends RequestCommonHead {

	private String operateType;
	private BankCardManagerRequestBean requestObject;

	public BankCardManagerRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(BankCardManagerRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}


}
