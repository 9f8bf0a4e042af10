package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ChooseCityRequest extends RequestCommonHead {

	private ChooseCityRequestBean requestObject;

	public ChooseCityRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ChooseCityRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
