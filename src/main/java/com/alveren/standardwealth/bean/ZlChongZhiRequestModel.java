/*
 * Attaches one ZlChongZhiRequestBean payload to the shared request head inherited from
 * RequestCommonHead; the payload is null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ZlChongZhiRequestModel extends RequestCommonHead {
	private ZlChongZhiRequestBean requestObject;

	public ZlChongZhiRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ZlChongZhiRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
