/*
 * Adds to the common response head a payload whose type is UpdateUserInfoRequestParam from the
 * request domain package.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.domain.UpdateUserInfoRequestParam;

/**
 * 修改用户信息（手机号码）返回类
 *
 */
public class UpdateUserInfoResponse extends ResponseCommonHead {

	/**
	 * Held by reference and null until setResponseObject runs, so its contents are whatever that
	 * request class defines.
	 */
	private UpdateUserInfoRequestParam responseObject;

	public UpdateUserInfoRequestParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(UpdateUserInfoRequestParam responseObject) {
		this.responseObject = responseObject;
	}

}
