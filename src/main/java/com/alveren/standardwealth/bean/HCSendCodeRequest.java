/*
 * Request envelope pairing RequestCommonHead's fields with an HCSendCodeBean payload, held as
 * requestObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCSendCodeRequest extends RequestCommonHead {
	private HCSendCodeBean requestObject;
	
	public HCSendCodeBean getRequestObject() {
		return requestObject;
	}
	public void setRequestObject(HCSendCodeBean requestObject) {
		this.requestObject = requestObject;
	}
	

}
