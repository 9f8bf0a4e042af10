package com.alveren.standardwealth.bean;

public class EmpowerOpenStoreBean {

	private String custId;
	private String pid;

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

}
