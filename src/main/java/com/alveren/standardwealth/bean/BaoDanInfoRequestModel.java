/*
 * Request envelope adding a BaoDanInfoRequestBean payload, held in requestObject, to the inherited
 * RequestCommonHead fields.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BaoDanInfoRequestModel extends RequestCommonHead {

	private BaoDanInfoRequestBean requestObject;

	public BaoDanInfoRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(BaoDanInfoRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
