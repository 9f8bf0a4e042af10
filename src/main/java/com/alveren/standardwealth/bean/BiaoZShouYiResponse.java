/*
 * Wraps a BiaoZShouYiResponseModel as the payload beside the ResponseCommonHead fields; the getter
 * returns null until the setter has been called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BiaoZShouYiResponse extends ResponseCommonHead{
	private BiaoZShouYiResponseModel responseObject;

	public BiaoZShouYiResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(BiaoZShouYiResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
