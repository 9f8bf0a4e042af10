package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.StoreListRequestParam;

public class StoreListRequest extends RequestCommonHead {

	private StoreListRequestParam requestObject;

	public StoreListRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(StoreListRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
