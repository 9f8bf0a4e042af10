/*
 * Adds a TouZhiRequestBean payload to the inherited request head, with pass-through accessors and
 * no null checks.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

//请求报文的对象。
public class TouZhiRequestModel extends RequestCommonHead {
	private TouZhiRequestBean requestObject;

	public TouZhiRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(TouZhiRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
