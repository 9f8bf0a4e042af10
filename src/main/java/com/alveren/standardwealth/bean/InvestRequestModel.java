/*
 * Request envelope that pairs an operateType string with one InvestRequestBean on top of the
 * inherited RequestCommonHead fields. Both fields start null and are stored as given.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class InvestRequestModel extends RequestCommonHead {
	private String operateType;
	private InvestRequestBean requestObject;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public InvestRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(InvestRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
