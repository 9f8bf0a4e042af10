package com.calrato.standardwealth.vo.request.domain;

public class AppointmentRequestParam {

	private String uid;
	private String username;
	private String mobile;
	private String pid;
	private String custId;
	private String sid;
	private String productName;
	private String productTimelimit;
	private String producttimelimit;
	private String amount;
	private String signingDate;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductTimelimit() {
		return productTimelimit;
	}

	public void setProductTimelimit(String productTimelimit) {
		this.productTimelimit = productTimelimit;
	}

	public String getProducttimelimit() {
		return producttimelimit;
	}

	public void setProducttimelimit(String producttimelimit) {
		this.producttimelimit = producttimelimit;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSigningDate() {
		return signingDate;
	}

	public void setSigningDate(String signingDate) {
		this.signingDate = signingDate;
	}

}
