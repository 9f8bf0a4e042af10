/*
 * Request that sends an EmpowerOpenStoreBean payload next to the RequestCommonHead fields; the
 * setter accepts any reference, null included.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class EmpowerOpenStoreReuest extends RequestCommonHead {
	private EmpowerOpenStoreBean requestObject;

	public EmpowerOpenStoreBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(EmpowerOpenStoreBean requestObject) {
		this.requestObject = requestObject;
	}
	

}
