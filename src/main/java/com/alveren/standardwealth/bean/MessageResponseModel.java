package com.alveren.standardwealth.bean;

public class MessageResponseModel {
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
