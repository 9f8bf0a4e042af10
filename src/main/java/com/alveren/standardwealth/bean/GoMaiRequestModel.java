/*
 * Request that adds a GoMaiRequestBean payload to RequestCommonHead, held in one field that stays
 * null until setRequestObject is called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class GoMaiRequestModel extends RequestCommonHead{
	private GoMaiRequestBean requestObject;

	public GoMaiRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(GoMaiRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
	
}
