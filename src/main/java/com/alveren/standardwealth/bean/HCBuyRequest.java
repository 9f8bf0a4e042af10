/*
 * Request envelope that adds an HCRequestBuyBean payload, named requestObject, to the fields
 * inherited from RequestCommonHead; the payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCBuyRequest extends RequestCommonHead {
	private HCRequestBuyBean requestObject;

	public HCRequestBuyBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HCRequestBuyBean requestObject) {
		this.requestObject = requestObject;
	}
	
	

}
