/*
 * Request envelope adding an HCOpenRequestAccountBean payload, named requestObject, to the fields
 * inherited from RequestCommonHead; the payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCOpenRequestAccount extends RequestCommonHead {
	private HCOpenRequestAccountBean requestObject;

	public HCOpenRequestAccountBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HCOpenRequestAccountBean requestObject) {
		this.requestObject = requestObject;
	}
	
	

}
