package com.alveren.standardwealth.bean;

import java.io.Serializable;

public class CustomerBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String custName;
	private String mobile;
	private String regDate;

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

}
