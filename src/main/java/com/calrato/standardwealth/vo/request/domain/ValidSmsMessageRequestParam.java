package com.calrato.standardwealth.vo.request.domain;

public class ValidSmsMessageRequestParam {

	private String mobile;
	private String code;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
