/*
 * Adds a BatchValidUserResponseParam payload to the inherited response head fields.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.BatchValidUserResponseParam;

/**
 * 查看客户是否注册返回类
 *
 */
public class BatchValidUserResponse extends ResponseCommonHead {

	/**
	 * Stored by reference with no default, so getResponseObject returns null until the setter has
	 * been called.
	 */
	private BatchValidUserResponseParam responseObject;

	public BatchValidUserResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(BatchValidUserResponseParam responseObject) {
		this.responseObject = responseObject;
	}

}
