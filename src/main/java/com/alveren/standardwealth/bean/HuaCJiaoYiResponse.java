/*
 * Response envelope pairing ResponseCommonHead's fields with a HuaCJiaoYiResponseModel body, held
 * as responseObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HuaCJiaoYiResponse extends ResponseCommonHead {

	private HuaCJiaoYiResponseModel responseObject;

	public HuaCJiaoYiResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HuaCJiaoYiResponseModel responseObject) {
		this.responseObject = responseObject;
	}
}
