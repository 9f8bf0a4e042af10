/*
 * Adds a ChooseShopResponseModel payload, which holds a store list and a page count, to the fields
 * of ResponseCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ChooseShopResponse extends ResponseCommonHead{
	private ChooseShopResponseModel responseObject;

	public ChooseShopResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ChooseShopResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
