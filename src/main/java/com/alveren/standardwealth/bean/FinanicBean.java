package com.alveren.standardwealth.bean;

import java.util.Map;

public class FinanicBean {

	private String creditAmount;
	private String creditDes;
	private String creditTimelimit;
	private String id;
	private String inputTime;
	private Map<String, Object> loan;
	private String mobile;
	private String projectName;
	private String projectState;
	private String projectStateDesc;
	private String realName;

	public String getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}

	public String getCreditDes() {
		return creditDes;
	}

	public void setCreditDes(String creditDes) {
		this.creditDes = creditDes;
	}

	public String getCreditTimelimit() {
		return creditTimelimit;
	}

	public void setCreditTimelimit(String creditTimelimit) {
		this.creditTimelimit = creditTimelimit;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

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

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectState() {
		return projectState;
	}

	public void setProjectState(String projectState) {
		this.projectState = projectState;
	}

	public String getProjectStateDesc() {
		return projectStateDesc;
	}

	public void setProjectStateDesc(String projectStateDesc) {
		this.projectStateDesc = projectStateDesc;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

}
