/*
 * Response holder that pairs the ResponseCommonHead base with a NewRegistModel payload, through
 * which the pids list of NewRegistBean entries is reached.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

/**
 * 
 * 最新入驻接口bean
 */

public class NewRegistResponse extends ResponseCommonHead {
	private NewRegistModel responseObject;

	public NewRegistModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(NewRegistModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
