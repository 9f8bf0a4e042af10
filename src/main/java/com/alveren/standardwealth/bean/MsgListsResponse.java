/*
 * Response holder that pairs the ResponseCommonHead base with a MsgListsResponseModel payload
 * under responseObject, which is null until setResponseObject assigns it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class MsgListsResponse extends ResponseCommonHead {
	private MsgListsResponseModel responseObject;

	public MsgListsResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MsgListsResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
