/*
 * Joins the shared request head from RequestCommonHead with one batchValidateRequestBean payload,
 * null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class batchValidateRequest extends RequestCommonHead {
	private batchValidateRequestBean requestObject;

	public batchValidateRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(batchValidateRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	
	
	
	
}
