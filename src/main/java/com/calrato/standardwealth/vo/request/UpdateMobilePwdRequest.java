package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.UpdateMobilePwdRequestParam;

public class UpdateMobilePwdRequest extends RequestCommonHead {

	private UpdateMobilePwdRequestParam requestObject;

	public UpdateMobilePwdRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(UpdateMobilePwdRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
