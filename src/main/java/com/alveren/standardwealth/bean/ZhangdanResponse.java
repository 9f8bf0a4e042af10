/*
 * Adds a ZhangdanResponseBean payload to the head fields inherited from ResponseCommonHead, and
 * the payload stays null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ZhangdanResponse extends ResponseCommonHead {
	private ZhangdanResponseBean responseObject;

	public ZhangdanResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ZhangdanResponseBean responseObject) {
		this.responseObject = responseObject;
	}

}
