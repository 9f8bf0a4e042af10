/*
 * Response holder whose payload is a single OrderIdResponseBean under responseObject, with no list
 * or model layer in between. The payload is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

/** 获取orderId
 * 
 */
public class OrderIdResponse extends ResponseCommonHead{
	private OrderIdResponseBean responseObject;

	public OrderIdResponseBean getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(OrderIdResponseBean responseObject) {
		this.responseObject = responseObject;
	}
	
}
