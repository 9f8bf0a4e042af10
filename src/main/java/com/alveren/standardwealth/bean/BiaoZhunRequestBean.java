package com.alveren.standardwealth.bean;

public class BiaoZhunRequestBean {

	private String transAmt;
	private String userId;

	public String getTransAmt() {
		return transAmt;
	}

	public void setTransAmt(String transAmt) {
		this.transAmt = transAmt;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
