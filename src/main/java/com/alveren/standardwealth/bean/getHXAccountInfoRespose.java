/*
 * Joins the shared response head from ResponseCommonHead with one getHXAccountInfoModel payload,
 * null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class getHXAccountInfoRespose extends ResponseCommonHead {

	private getHXAccountInfoModel responseObject;

	public getHXAccountInfoModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(getHXAccountInfoModel responseObject) {
		this.responseObject = responseObject;
	}
	
	
}
