/*
 * Response envelope that carries a ReadMsgCountResponseBean, holding the unread counts, in
 * responseObject on top of the common response head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ReadMsgCountResponse extends ResponseCommonHead{
	private ReadMsgCountResponseBean responseObject;

	public ReadMsgCountResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ReadMsgCountResponseBean responseObject) {
		this.responseObject = responseObject;
	}
}
