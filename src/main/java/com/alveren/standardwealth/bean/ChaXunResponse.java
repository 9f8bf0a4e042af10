/*
 * Response head plus a ChaXunResponseModel payload, which stays null until setResponseObject
 * stores a reference.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ChaXunResponse extends ResponseCommonHead{
	private ChaXunResponseModel responseObject;

	public ChaXunResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ChaXunResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
