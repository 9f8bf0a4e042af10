/*
 * Response envelope holding a BaoDanInfoResponseModel payload; both this class and the payload
 * class implement Serializable.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.io.Serializable;

public class BaoDanInfoResponse extends ResponseCommonHead implements Serializable {

	/**
	 * Fixed value; changing it makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private BaoDanInfoResponseModel responseObject;

	public BaoDanInfoResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(BaoDanInfoResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
