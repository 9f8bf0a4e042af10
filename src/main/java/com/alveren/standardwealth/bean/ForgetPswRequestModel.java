package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ForgetPswRequestModel extends RequestCommonHead {

	private ForgetPswRequestBean requestObject;

	public ForgetPswRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ForgetPswRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
