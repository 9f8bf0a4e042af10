/*
 * Pairs the inherited response head with one UpLoadHeadImageResponseBean payload, returned exactly
 * as it was stored.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class UpLoadHeadImageResponse extends ResponseCommonHead {
	private UpLoadHeadImageResponseBean responseObject;

	public UpLoadHeadImageResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(UpLoadHeadImageResponseBean responseObject) {
		this.responseObject = responseObject;
	}

}
