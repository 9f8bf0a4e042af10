/*
 * Sends a PersonalInfoResponseBean as the payload of a request, so one bean type serves both
 * directions of the personal info exchange.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class UpdatePersonalInfoRequest extends RequestCommonHead {
	private PersonalInfoResponseBean requestObject;

	public PersonalInfoResponseBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(PersonalInfoResponseBean requestObject) {
		this.requestObject = requestObject;
	}

}
