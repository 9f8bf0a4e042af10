/*
 * Joins the shared response head from ResponseCommonHead with one getWtAccountInfoModel payload,
 * null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class getWtAccountInfoRespose extends ResponseCommonHead {
	private getWtAccountInfoModel responseObject;

	public getWtAccountInfoModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(getWtAccountInfoModel responseObject) {
		this.responseObject = responseObject;
	}

	

}
