/*
 * Response holder whose payload is a MobileResponseModel listing MobileResponseBean entries under
 * pids. The payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class MobileResponse extends ResponseCommonHead{
	private MobileResponseModel responseObject;

	public MobileResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MobileResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
