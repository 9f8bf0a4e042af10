/*
 * Combines the shared request head from RequestCommonHead with an appointmentInfoRequestBean
 * payload, held by reference and returned exactly as it was set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class appointmentInfoRequest extends RequestCommonHead {
	private appointmentInfoRequestBean requestObject;

	public appointmentInfoRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(appointmentInfoRequestBean requestObject) {
		this.requestObject = requestObject;
	}

	

	

	
	
}
