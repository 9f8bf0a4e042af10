/*
 * Same shape as CommonResponse but typed to CommonResponseModel1, so the payload types of the two
 * wrappers cannot be swapped.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class CommonResponse1 extends ResponseCommonHead {
	private CommonResponseModel1 responseObject;

	public CommonResponseModel1 getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(CommonResponseModel1 responseObject) {
		this.responseObject = responseObject;
	}
	
}
