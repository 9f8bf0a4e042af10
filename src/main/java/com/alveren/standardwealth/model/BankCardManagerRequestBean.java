package com.alveren.standardwealth.model;

public class BankCardManagerRequestBean {
	private String userId;
	private String bankCardId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getBankCardId() {
		return bankCardId;
	}

	public void setBankCardId(String bankCardId) {
		this.bankCardId = bankCardId;
	}
}
