/*
 * Response envelope pairing ResponseCommonHead's fields with an HXProductInfoResponseModel body,
 * which groups loanDetailInfo, loanPersonInfo, investTenderList and attachment among its fields.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

/**
 * 华信产品详情
 *
 */
public class HXProductInfoResponse extends ResponseCommonHead {
	
	private HXProductInfoResponseModel responseObject;

	public HXProductInfoResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HXProductInfoResponseModel responseObject) {
		this.responseObject = responseObject;
	}

	
	
}
