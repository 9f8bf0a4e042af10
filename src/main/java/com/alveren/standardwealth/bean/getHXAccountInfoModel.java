/*
 * Holds one account summary as strings: identity fields, several amount fields and two status
 * flags, each with a plain getter and setter. No amount is computed here, and totalAmount is not
 * derived from useAmount, investAmount or any other field, so the values agree only if the code
 * that sets them makes them agree. openAccount and bindCard are strings rather than booleans, so
 * their allowed values are not fixed by this class, and an unset flag reads as null.
 */
package com.alveren.standardwealth.bean;

public class getHXAccountInfoModel {

	// 真实姓名
	private String realName;

	// 用户名
	private String userName;

	// 客户号
	private String userId;

	// 账户总资产
	private String totalAmount;

	// 投资总额
	private String investAmount;

	/**
	 * Stored as text like the other amounts, so no parsing, rounding or sign check happens when it
	 * is set.
	 */
	private String totalEarn;

	/**
	 * Set and read on its own; nothing here ties it to totalAmount.
	 */
	private String accountWaitin;

	// 可用余额
	private String useAmount;

	/**
	 * Kept apart from useAmount; the class never subtracts one from the other.
	 */
	private String coolAmount;

	/**
	 * Independent of totalEarn in this class, so setting one leaves the other unchanged.
	 */
	private String incomeWaitin;

	// 是否开户
	private String openAccount;

	// 是否绑卡
	private String bindCard;

	/**
	 * Each accessor below reads or writes one field directly, with no copy, default value or
	 * conversion.
	 */
	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getInvestAmount() {
		return investAmount;
	}

	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}

	public String getTotalEarn() {
		return totalEarn;
	}

	public void setTotalEarn(String totalEarn) {
		this.totalEarn = totalEarn;
	}

	public String getAccountWaitin() {
		return accountWaitin;
	}

	public void setAccountWaitin(String accountWaitin) {
		this.accountWaitin = accountWaitin;
	}

	public String getUseAmount() {
		return useAmount;
	}

	public void setUseAmount(String useAmount) {
		this.useAmount = useAmount;
	}

	public String getCoolAmount() {
		return coolAmount;
	}

	public void setCoolAmount(String coolAmount) {
		this.coolAmount = coolAmount;
	}

	public String getIncomeWaitin() {
		return incomeWaitin;
	}

	public void setIncomeWaitin(String incomeWaitin) {
		this.incomeWaitin = incomeWaitin;
	}

	public String getOpenAccount() {
		return openAccount;
	}

	public void setOpenAccount(String openAccount) {
		this.openAccount = openAccount;
	}

	public String getBindCard() {
		return bindCard;
	}

	public void setBindCard(String bindCard) {
		this.bindCard = bindCard;
	}
	
	
	
	
}
