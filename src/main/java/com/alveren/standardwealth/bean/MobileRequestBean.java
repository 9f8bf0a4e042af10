package com.alveren.standardwealth.bean;

public class MobileRequestBean {
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
