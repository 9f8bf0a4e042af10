package com.alveren.standardwealth.bean;

public class ReadMsgCountRequestBean {
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
