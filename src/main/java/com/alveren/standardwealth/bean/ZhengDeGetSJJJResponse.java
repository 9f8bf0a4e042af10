/*
 * Adds a ZhengDeGetSJJJResponseModel payload to the head fields inherited from ResponseCommonHead,
 * and the payload is null until setResponseObject stores it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ZhengDeGetSJJJResponse extends ResponseCommonHead {
	private ZhengDeGetSJJJResponseModel responseObject;

	public ZhengDeGetSJJJResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ZhengDeGetSJJJResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
