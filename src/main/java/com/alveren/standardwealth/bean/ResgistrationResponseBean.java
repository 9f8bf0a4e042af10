package com.alveren.standardwealth.bean;

public class ResgistrationResponseBean {
	private String custName;
	private String mobile;
	private String insum;
	private String remainsum;
	private String addtime;
	private String resName;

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

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}
}
