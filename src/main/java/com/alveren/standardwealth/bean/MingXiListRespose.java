/*
 * Response holder that pairs the ResponseCommonHead base with a MingXiListModel payload, through
 * which the tradelist of MingXiListBean entries is reached.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class MingXiListRespose extends ResponseCommonHead {
	private MingXiListModel responseObject;

	public MingXiListModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MingXiListModel responseObject) {
		this.responseObject = responseObject;
	}

	
}
