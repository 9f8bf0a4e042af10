package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.StoreInfoRequestParam;

public class StoreInfoRequest extends RequestCommonHead {

	private StoreInfoRequestParam requestObject;

	public StoreInfoRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(StoreInfoRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
