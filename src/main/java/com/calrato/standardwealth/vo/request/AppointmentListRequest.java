package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.second.ProduceId;

public class AppointmentListRequest extends RequestCommonHead {

	private String operateType;
	private ProduceId requestObject;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public ProduceId getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ProduceId requestObject) {
		this.requestObject = requestObject;
	}

}
