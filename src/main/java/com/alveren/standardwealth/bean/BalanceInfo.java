package com.alveren.standardwealth.bean;

public class BalanceInfo {

	private String transAmt;

	public String getTransAmt() {
		return transAmt;
	}

	public void setTransAmt(String transAmt) {
		this.transAmt = transAmt;
	}

}
