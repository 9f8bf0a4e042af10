/*
 * Joins the shared response head from ResponseCommonHead with one chongzhiHXResponseModel payload,
 * null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class chongzhiHXResponse extends ResponseCommonHead {

	private chongzhiHXResponseModel responseObject;

	public chongzhiHXResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(chongzhiHXResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
	
}
