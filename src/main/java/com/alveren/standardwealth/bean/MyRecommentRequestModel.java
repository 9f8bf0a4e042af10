/*
 * Request holder that adds one MyRecommentRequestBean payload, named requestObject, to the
 * RequestCommonHead base. The payload stays null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class MyRecommentRequestModel extends RequestCommonHead {
	private MyRecommentRequestBean requestObject;

	public MyRecommentRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(MyRecommentRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
}
