/*
 * Request whose payload is an HCBandCardBean, unlike HCBandCardRequest, which uses the separate
 * HCBandCardRequestBean payload type.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCBandCardBeanRequest extends RequestCommonHead{
	private HCBandCardBean requestObject;

	public HCBandCardBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HCBandCardBean requestObject) {
		this.requestObject = requestObject;
	}

}
