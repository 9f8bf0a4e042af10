/*
 * Request envelope for "other" product calls. It holds the common request head, the body in
 * requestObject, and an operateType string that is sent alongside the body rather than inside it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class OtherRequestModel extends RequestCommonHead{
    private OtherRequestBean requestObject;
	/**
	 * An operation selector whose values are not limited by anything in this class. Its meaning
	 * for each value is left to whatever handles the request.
	 */
	private String operateType;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public OtherRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(OtherRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
