/*
 * Request envelope that wraps a QueryRemindMsgBean body, under requestObject, inside the common
 * request head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class QueryRemindMsgRequest extends RequestCommonHead {
	private QueryRemindMsgBean requestObject;

	public QueryRemindMsgBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(QueryRemindMsgBean requestObject) {
		this.requestObject = requestObject;
	}

}
