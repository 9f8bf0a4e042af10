package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.UpdateUserInfoRequestParam;

public class UpdateUserInfoRequest extends RequestCommonHead {

	private UpdateUserInfoRequestParam requestObject;

	public UpdateUserInfoRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(UpdateUserInfoRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
