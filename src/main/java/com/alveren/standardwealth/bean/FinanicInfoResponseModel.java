package com.alveren.standardwealth.bean;

import java.util.Map;

public class FinanicInfoResponseModel {

	private Map<String, Object> loan;
	private String mobile;

	public Map<String, Object> getLoan() {
		return loan;
	}

	public void setLoan(Map<String, Object> loan) {
		this.loan = loan;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
