/*
 * Carries one TouZhiHXResponseModel payload under the common response head; the accessors store
 * and return the same reference.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class TouZhiHXResponse extends ResponseCommonHead{
	private TouZhiHXResponseModel responseObject;

	public TouZhiHXResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(TouZhiHXResponseModel responseObject) {
		this.responseObject = responseObject;
	}
}
