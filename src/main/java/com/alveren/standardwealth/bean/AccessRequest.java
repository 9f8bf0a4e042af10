/*
 * Request envelope adding an AccessReaquestBean payload, held in requestObject, to the fields
 * inherited from RequestCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class AccessRequest extends RequestCommonHead {

	// 请求对象
	private AccessReaquestBean requestObject;

	public AccessReaquestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(AccessReaquestBean requestObject) {
		this.requestObject = requestObject;
	}

}
