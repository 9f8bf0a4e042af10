package com.alveren.standardwealth.bean;

public class RegisterCustInforResponseBean {
	private String custName;
	private String insum;
	private String remainsum;
	private String resCode;

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getInsum() {
		return insum;
	}

	public void setInsum(String insum) {
		this.insum = insum;
	}

	public String getRemainsum() {
		return remainsum;
	}

	public void setRemainsum(String remainsum) {
		this.remainsum = remainsum;
	}

	public String getResCode() {
		return resCode;
	}

	public void setResCode(String resCode) {
		this.resCode = resCode;
	}
}
