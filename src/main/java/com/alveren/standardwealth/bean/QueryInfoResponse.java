/*
 * Response envelope that carries a QueryInfoResponseModel payload in responseObject, alongside the
 * inherited common response head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class QueryInfoResponse extends ResponseCommonHead {
	private QueryInfoResponseModel responseObject;

	public QueryInfoResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(QueryInfoResponseModel responseObject) {
		this.responseObject = responseObject;
	}

}
