/*
 * Nests a RegisterCustInforResponse, which has its own response head, inside another
 * ResponseCommonHead, so one reply holds two head levels around the list.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class RegisterCustInforResponseModel extends ResponseCommonHead{

	private RegisterCustInforResponse responseObject;

	public RegisterCustInforResponse getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(RegisterCustInforResponse responseObject) {
		this.responseObject = responseObject;
	}
	
	
}
