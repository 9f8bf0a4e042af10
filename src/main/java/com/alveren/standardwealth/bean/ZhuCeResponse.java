/*
 * Pairs the shared response head from ResponseCommonHead with one ZhuCeResponseModel payload,
 * which stays null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ZhuCeResponse extends ResponseCommonHead {
	private
	ZhuCeResponseModel responseObject;

	public ZhuCeResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ZhuCeResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
