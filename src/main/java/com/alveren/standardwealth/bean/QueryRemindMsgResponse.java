/*
 * Response envelope that carries a QueryRemindMsgResponseBean payload in responseObject, on top of
 * the common response head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class QueryRemindMsgResponse extends ResponseCommonHead{
	private QueryRemindMsgResponseBean responseObject;

	public QueryRemindMsgResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(QueryRemindMsgResponseBean responseObject) {
		this.responseObject = responseObject;
	}
}
