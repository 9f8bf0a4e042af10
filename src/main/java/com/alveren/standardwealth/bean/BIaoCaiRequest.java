/*
 * Request envelope adding a BIaoCaiRequestBean payload, held in requestObject, to the inherited
 * RequestCommonHead fields.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BIaoCaiRequest extends RequestCommonHead {

	// 请求对象
	private BIaoCaiRequestBean requestObject;

	public BIaoCaiRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(BIaoCaiRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
