/*
 * Response envelope pairing ResponseCommonHead's fields with an HCShopRecordResponseModel body,
 * held as responseObject, returned by reference and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

/**
 * 投资记录
 *
 */
public class HCShopRecordResponse extends ResponseCommonHead {

	private HCShopRecordResponseModel responseObject;

	public HCShopRecordResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HCShopRecordResponseModel responseObject) {
		this.responseObject = responseObject;
	}

	
	
}
