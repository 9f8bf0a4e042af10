package com.alveren.standardwealth.bean;

public class HeXingRegistRequestBean {

	private String phone;
	private String userId;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
