/*
 * Plain carrier of loan details for one user. Every field, including the credit amount and time
 * limit, is held as a String, so any number or date parsing falls to the caller.
 */
package com.alveren.standardwealth.bean;

/**
 * 
 * 获取贷款信息返回bean
 */

public class LoanResponseParam {
	/**
	 * Setters copy the reference without validation, so null or empty values pass through
	 * unchanged.
	 */
	private String shopUserid;
	private String realName;
	private String userType;
	private String mobile;
	/**
	 * Stored as text exactly as given, with no numeric check or conversion here.
	 */
	private String creditAmount;
	private String creditTimelimit;
	private String creditDes;
	private String projectName;
	public String getShopUserid() {
		return shopUserid;
	}
	public void setShopUserid(String shopUserid) {
		this.shopUserid = shopUserid;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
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
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	

	
}
