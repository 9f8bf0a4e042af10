package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BiaoZJiaoYiRequestModel extends RequestCommonHead {

	private BiaoZJiaoYiRequestBean requestObject;

	public BiaoZJiaoYiRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(BiaoZJiaoYiRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
