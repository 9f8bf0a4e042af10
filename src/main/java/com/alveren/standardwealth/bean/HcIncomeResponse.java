/*
 * Response envelope pairing ResponseCommonHead's fields with an HcIncomeResponseModel body, whose
 * details list holds one HcIncomeResponseBean per entry.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HcIncomeResponse extends ResponseCommonHead {

	private HcIncomeResponseModel responseObject;

	public HcIncomeResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(HcIncomeResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
	
}
