/*
 * Carries a request body made of a loose loan map plus project, shop-user and credit fields. Every
 * value other than the map is a String. No format or range is checked here, and each field is null
 * until set.
 */
package com.alveren.standardwealth.bean;

import java.util.Map;

public class XiuGaiRequestBean {
	/**
	 * The setter keeps the caller's map reference, so entries added or removed later appear
	 * through getLoan, and keys and value types are unconstrained.
	 */
	private Map<String, Object> loan;
	private String projectId;
	private String projectName;
	private String shopUserid;
	private String userType;
	/**
	 * Amount and time limit are kept as plain text, so a value such as "12.5" or "" is stored
	 * exactly as given.
	 */
	private String creditAmount;
	private String creditTimelimit;
	private String creditDes;

	public Map<String, Object> getLoan() {
		return loan;
	}

	public void setLoan(Map<String, Object> loan) {
		this.loan = loan;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getShopUserid() {
		return shopUserid;
	}

	public void setShopUserid(String shopUserid) {
		this.shopUserid = shopUserid;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}

	public String getCreditTimelimit() {
		return creditTimelimit;
	}

	public void setCreditTimelimit(String creditTimelimit) {
		this.creditTimelimit = creditTimelimit;
	}

	public String getCreditDes() {
		return creditDes;
	}

	public void setCreditDes(String creditDes) {
		this.creditDes = creditDes;
	}

}
