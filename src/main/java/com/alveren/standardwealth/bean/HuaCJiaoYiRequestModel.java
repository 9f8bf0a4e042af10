package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HuaCJiaoYiRequestModel extends RequestCommonHead {

	private HuaCJiaoYiRequestBean requestObject;

	public HuaCJiaoYiRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HuaCJiaoYiRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
