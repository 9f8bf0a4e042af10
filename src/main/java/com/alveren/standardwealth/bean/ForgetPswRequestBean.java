package com.alveren.standardwealth.bean;

public class ForgetPswRequestBean {

	private String password;
	private String userId;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
