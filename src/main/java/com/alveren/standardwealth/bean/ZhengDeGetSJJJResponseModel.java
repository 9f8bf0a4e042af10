/*
 * Holds the result fields of one response: an order id, three money values and two flags. All of
 * them are strings that are null until set and are never parsed or checked here.
 */
package com.alveren.standardwealth.bean;

public class ZhengDeGetSJJJResponseModel {
	private String orderId;
	private String withdrawMoney;
	private String availableMoney;
	private String policyValue;
	/**
	 * The flags are Strings, not booleans, so their accessors are getIsCancelPolicy and
	 * getIsSuccess, and any value, including null, is stored as given.
	 */
	private String isCancelPolicy;
	private String isSuccess;
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getWithdrawMoney() {
		return withdrawMoney;
	}
	public void setWithdrawMoney(String withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}
	public String getAvailableMoney() {
		return availableMoney;
	}
	public void setAvailableMoney(String availableMoney) {
		this.availableMoney = availableMoney;
	}
	public String getPolicyValue() {
		return policyValue;
	}
	public void setPolicyValue(String policyValue) {
		this.policyValue = policyValue;
	}
	public String getIsCancelPolicy() {
		return isCancelPolicy;
	}
	public void setIsCancelPolicy(String isCancelPolicy) {
		this.isCancelPolicy = isCancelPolicy;
	}
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

}
