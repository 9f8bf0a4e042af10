package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.StoreNoticeListRequestParam;

public class StoreNoticeListRequest extends RequestCommonHead {

	private StoreNoticeListRequestParam requestObject;

	public StoreNoticeListRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(StoreNoticeListRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
