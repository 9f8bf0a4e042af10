package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.CustomerListRequestParam;

public class CustomerListRequest extends RequestCommonHead {

	private CustomerListRequestParam requestObject;

	public CustomerListRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(CustomerListRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
