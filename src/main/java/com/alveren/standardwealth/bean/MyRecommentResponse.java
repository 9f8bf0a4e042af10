/*
 * Response holder whose payload is a MyRecommentResponseModel, which carries paging counts and a
 * storeInfo list. The payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class MyRecommentResponse extends ResponseCommonHead{
	private MyRecommentResponseModel responseObject;

	public MyRecommentResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(MyRecommentResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
