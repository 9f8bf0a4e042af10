/*
 * Carries one user's account summary: an external id and name, total and cold asset amounts,
 * available balance, and two status flags. Every value is a String and stays null until its setter
 * runs.
 */
package com.alveren.standardwealth.bean;

public class userInfoResponseBean {
	
	private String extUserId;
	private String extUserName;
	private String totalAmount;//总资产
	private String coolAmount;//冷资产
	/**
	 * isRegister and isOpenAccount are text rather than booleans, so whoever reads them decides
	 * which value means yes; the amounts likewise need parsing before any arithmetic.
	 */
	private String isRegister;//是否认证
	private String isOpenAccount;//是否开户
	private String money;//可用余额
	
	public String getExtUserId() {
		return extUserId;
	}
	public void setExtUserId(String extUserId) {
		this.extUserId = extUserId;
	}
	public String getExtUserName() {
		return extUserName;
	}
	public void setExtUserName(String extUserName) {
		this.extUserName = extUserName;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getCoolAmount() {
		return coolAmount;
	}
	public void setCoolAmount(String coolAmount) {
		this.coolAmount = coolAmount;
	}
	public String getIsRegister() {
		return isRegister;
	}
	public void setIsRegister(String isRegister) {
		this.isRegister = isRegister;
	}
	public String getIsOpenAccount() {
		return isOpenAccount;
	}
	public void setIsOpenAccount(String isOpenAccount) {
		this.isOpenAccount = isOpenAccount;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	

}
