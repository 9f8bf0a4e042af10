/*
 * Response that adds a CommonResponseModel payload to ResponseCommonHead; the payload is null
 * until the setter is called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class CommonResponse extends ResponseCommonHead {
	private CommonResponseModel responseObject;

	public CommonResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(CommonResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
