package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class MobileRequestModel extends RequestCommonHead {
	private MobileRequestBean requestObject;

	public MobileRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(MobileRequestBean requestObject) {
		this.requestObject = requestObject;
	}
}
