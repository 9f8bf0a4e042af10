/*
 * Wraps one WTCZTZRequest payload in the common request head; the setter stores the reference
 * without any check.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

//委托充值投资请求对象
public class WTCZTZRequestModel extends RequestCommonHead {
	private WTCZTZRequest requestObject;

	public WTCZTZRequest getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(WTCZTZRequest requestObject) {
		this.requestObject = requestObject;
	}

	
	
}
