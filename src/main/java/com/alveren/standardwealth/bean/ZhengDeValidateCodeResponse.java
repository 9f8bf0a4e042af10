/*
 * Adds a ZhengDeValidateCodeResponseBean payload to the head fields inherited from
 * ResponseCommonHead, and the payload is null until setResponseObject stores it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ZhengDeValidateCodeResponse extends ResponseCommonHead {
	private ZhengDeValidateCodeResponseBean responseObject;

	public ZhengDeValidateCodeResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ZhengDeValidateCodeResponseBean responseObject) {
		this.responseObject = responseObject;
	}

}
