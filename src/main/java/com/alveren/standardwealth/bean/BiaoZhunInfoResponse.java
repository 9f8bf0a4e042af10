/*
 * Adds a BiaoZhunInfoResponseModel payload field to ResponseCommonHead; the getter returns the
 * reference exactly as set, or null before any set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BiaoZhunInfoResponse extends ResponseCommonHead{
	private BiaoZhunInfoResponseModel responseObject;

	public BiaoZhunInfoResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(BiaoZhunInfoResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
