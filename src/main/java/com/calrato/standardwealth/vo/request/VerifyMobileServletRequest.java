package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.VerifyMobileServletRequestParam;

public class VerifyMobileServletRequest extends RequestCommonHead {

	private VerifyMobileServletRequestParam requestObject;

	public VerifyMobileServletRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(VerifyMobileServletRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
