/*
 * Pairs ResponseCommonHead with a BiaoZTouZResponseModel payload, held in one field that stays
 * null until setResponseObject is called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BiaoZTouZResponse extends ResponseCommonHead{
	private BiaoZTouZResponseModel responseObject;

	public BiaoZTouZResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject( BiaoZTouZResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
