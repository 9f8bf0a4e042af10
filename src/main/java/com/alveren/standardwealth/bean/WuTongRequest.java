/*
 * Wraps a Sid payload in the common request head, with pass-through accessors.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class WuTongRequest extends RequestCommonHead {
	private Sid requestObject;

	public Sid getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(Sid requestObject) {
		this.requestObject = requestObject;
	}

}
