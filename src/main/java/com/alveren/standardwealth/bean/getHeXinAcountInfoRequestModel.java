/*
 * Joins the shared request head from RequestCommonHead with one getHeXinAcountInfoModel payload,
 * null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class getHeXinAcountInfoRequestModel extends RequestCommonHead {
	
	private getHeXinAcountInfoModel requestObject;

	public getHeXinAcountInfoModel getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(getHeXinAcountInfoModel requestObject) {
		this.requestObject = requestObject;
	}
	
	
}
