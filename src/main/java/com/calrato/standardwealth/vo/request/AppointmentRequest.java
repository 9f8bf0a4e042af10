package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.AppointmentRequestParam;

public class AppointmentRequest extends RequestCommonHead {

	private AppointmentRequestParam requestObject;

	public AppointmentRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(AppointmentRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
