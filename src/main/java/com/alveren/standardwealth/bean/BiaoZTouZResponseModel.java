/*
 * Holds the payload of a BiaoZTouZResponse: eight string fields and one nested isCrmCaProjectBean,
 * each with a plain getter and setter. Values named as money or dates stay as text, so callers
 * must parse them before any arithmetic or comparison.
 */
package com.alveren.standardwealth.bean;

public class BiaoZTouZResponseModel {

	private String amount;
	private String currentMoney;
	private String currentDate;
	/**
	 * leftAccount, leftMoneyAccount, account and moneyAccount are independent fields; nothing here
	 * derives one from another or from amount.
	 */
	private String leftAccount;
	private String leftMoneyAccount;
	private String account;
	private String moneyAccount;
	private String lastDate;
	/**
	 * Stored by reference, so the getter returns null until the setter is called with a non-null
	 * value.
	 */
	private isCrmCaProjectBean isCrmCaProject;
	
	public isCrmCaProjectBean getIsCrmCaProject() {
		return isCrmCaProject;
	}

	public void setIsCrmCaProject(isCrmCaProjectBean isCrmCaProject) {
		this.isCrmCaProject = isCrmCaProject;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrentMoney() {
		return currentMoney;
	}

	public void setCurrentMoney(String currentMoney) {
		this.currentMoney = currentMoney;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public String getLeftAccount() {
		return leftAccount;
	}

	public void setLeftAccount(String leftAccount) {
		this.leftAccount = leftAccount;
	}

	public String getLeftMoneyAccount() {
		return leftMoneyAccount;
	}

	public void setLeftMoneyAccount(String leftMoneyAccount) {
		this.leftMoneyAccount = leftMoneyAccount;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getMoneyAccount() {
		return moneyAccount;
	}

	public void setMoneyAccount(String moneyAccount) {
		this.moneyAccount = moneyAccount;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}


}
