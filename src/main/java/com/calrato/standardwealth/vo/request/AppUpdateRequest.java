package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.AppUpdateRequestParam;

public class AppUpdateRequest extends RequestCommonHead {

	private AppUpdateRequestParam requestObject;

	public AppUpdateRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(AppUpdateRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
