/*
 * Pairs an operateType string with a TradeRequestBean payload; unlike the request models beside
 * it, this class extends no common request head.
 */
package com.alveren.standardwealth.bean;

public class TradeRequestModel {
	private String operateType;
	private TradeRequestBean requestObject;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public TradeRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(TradeRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
