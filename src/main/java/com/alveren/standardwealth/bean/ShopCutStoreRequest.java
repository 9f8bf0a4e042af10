/*
 * Carries a ShopCutStoreRequestBean payload beside the common request head fields, with plain
 * pass-through accessors and no checks.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ShopCutStoreRequest extends RequestCommonHead{
	private ShopCutStoreRequestBean requestObject;

	public ShopCutStoreRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ShopCutStoreRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	
}
