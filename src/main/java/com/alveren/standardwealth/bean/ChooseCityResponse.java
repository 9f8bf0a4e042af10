/*
 * Response wrapper whose payload is a ChooseCityResponseData, which in turn holds the list of
 * ChooseCityResponseBean entries.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ChooseCityResponse extends ResponseCommonHead {
	private ChooseCityResponseData responseObject;

	public ChooseCityResponseData getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ChooseCityResponseData responseObject) {
		this.responseObject = responseObject;
	}

}
