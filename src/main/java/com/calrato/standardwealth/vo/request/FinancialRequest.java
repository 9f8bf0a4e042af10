package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.second.FinancialId;

public class FinancialRequest extends RequestCommonHead {

	private FinancialId requestObject;

	public FinancialId getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(FinancialId requestObject) {
		this.requestObject = requestObject;
	}

}
