/*
 * Request whose only added field is a CheckBaoXiaoBean payload, stored and returned by reference
 * next to the RequestCommonHead fields.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class CheckBaoXiaoRequestModel extends RequestCommonHead {
	private CheckBaoXiaoBean requestObject;

	public CheckBaoXiaoBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(CheckBaoXiaoBean requestObject) {
		this.requestObject = requestObject;
	}

}
