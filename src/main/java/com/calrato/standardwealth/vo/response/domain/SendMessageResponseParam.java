package com.calrato.standardwealth.vo.response.domain;

public class SendMessageResponseParam {

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
