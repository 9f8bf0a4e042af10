package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.BatchValidUserRequestParam;

public class BatchValidUserRequest extends RequestCommonHead {

	private BatchValidUserRequestParam requestObject;

	public BatchValidUserRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(BatchValidUserRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
