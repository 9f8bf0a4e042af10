package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.StoreNoticeInfoRequestParam;

public class StoreNoticeInfoRequest extends RequestCommonHead {

	private StoreNoticeInfoRequestParam requestObject;

	public StoreNoticeInfoRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(StoreNoticeInfoRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
