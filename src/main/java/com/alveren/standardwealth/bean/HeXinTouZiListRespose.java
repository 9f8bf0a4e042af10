/*
 * Response envelope pairing ResponseCommonHead's fields with a HeXinTouZiListResposeModel body,
 * whose investTenderList holds one HeXinTouZiListResposeBean per record.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HeXinTouZiListRespose extends ResponseCommonHead {

	private HeXinTouZiListResposeModel responseObject;

	public HeXinTouZiListResposeModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HeXinTouZiListResposeModel responseObject) {
		this.responseObject = responseObject;
	}
	
	
}
