package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.second.Pid;

public class ProductListRequest extends RequestCommonHead {

	private Pid requestObject;

	public Pid getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(Pid requestObject) {
		this.requestObject = requestObject;
	}

}
