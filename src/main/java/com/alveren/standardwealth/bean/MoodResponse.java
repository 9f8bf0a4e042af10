/*
 * Response holder whose payload is a MoodResponseModel carrying a list of MoodBean entries under
 * dailyMoods. The payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class MoodResponse extends ResponseCommonHead {
	private MoodResponseModel responseObject;

	public MoodResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MoodResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
