/*
 * Joins the shared request head from RequestCommonHead with one getWuTongAcountInfoModel payload,
 * held by reference and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class getWuTongAcountInfoRequestModel extends RequestCommonHead {
	
	private getWuTongAcountInfoModel requestObject;

	public getWuTongAcountInfoModel getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(getWuTongAcountInfoModel requestObject) {
		this.requestObject = requestObject;
	}



	

	
	
}
