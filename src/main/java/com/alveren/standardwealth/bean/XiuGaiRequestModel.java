/*
 * Adds an XiuGaiRequestBean body to the head fields inherited from RequestCommonHead, and the body
 * stays null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class XiuGaiRequestModel extends RequestCommonHead {
	private XiuGaiRequestBean requestObject;

	public XiuGaiRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(XiuGaiRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
