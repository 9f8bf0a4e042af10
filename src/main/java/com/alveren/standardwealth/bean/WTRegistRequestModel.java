/*
 * Puts a WTRegistRequest payload under the inherited request head; the getter returns whatever the
 * setter stored, or null.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

/**
 * @describe:委托请求注册的对象封装信息
 */
public class WTRegistRequestModel extends RequestCommonHead {

	 private WTRegistRequest requestObject;

	public WTRegistRequest getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(WTRegistRequest requestObject) {
		this.requestObject = requestObject;
	}
	 
	 
}
