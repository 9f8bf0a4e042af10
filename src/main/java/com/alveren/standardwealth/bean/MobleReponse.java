/*
 * Response holder that pairs the ResponseCommonHead base with a MobileResponseModle payload under
 * responseObject. This type is distinct from the MobileResponseModel used by MobileResponse.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class MobleReponse extends ResponseCommonHead {
	private MobileResponseModle responseObject;

	public MobileResponseModle getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MobileResponseModle responseObject) {
		this.responseObject = responseObject;
	}
	
}
