/*
 * Adds one CheXiaoRequestBean payload field to RequestCommonHead; the setter stores any reference,
 * null included, without validation.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class CheXiaoRequestModel extends RequestCommonHead{

	private CheXiaoRequestBean requestObject;

	public CheXiaoRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(CheXiaoRequestBean requestObject) {
		this.requestObject = requestObject;
	}
}
