/*
 * Request envelope combining the inherited RequestCommonHead fields with a UserIdModel payload
 * held in requestObject.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class AccountRequestModel extends RequestCommonHead {

	// 请求对象
	private UserIdModel requestObject;

	public UserIdModel getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(UserIdModel requestObject) {
		this.requestObject = requestObject;
	}

}
