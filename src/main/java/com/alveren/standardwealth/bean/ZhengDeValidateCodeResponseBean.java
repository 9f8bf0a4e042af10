package com.alveren.standardwealth.bean;

public class ZhengDeValidateCodeResponseBean {
	private String validateCode;

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
}
