/*
 * Adds an HCBandCardRequestBean payload to RequestCommonHead; it cannot stand in for
 * HCBandCardBeanRequest, whose payload is an HCBandCardBean.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCBandCardRequest extends RequestCommonHead {
	
	private HCBandCardRequestBean requestObject;

	public HCBandCardRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HCBandCardRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	

}
