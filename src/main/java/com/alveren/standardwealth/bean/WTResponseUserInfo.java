/*
 * Holds isRegister and money as strings, so neither is turned into a boolean or a number here.
 */
package com.alveren.standardwealth.bean;

public class WTResponseUserInfo {
	private String isRegister;
	private String money;
	public String getIsRegister() {
		return isRegister;
	}
	public void setIsRegister(String isRegister) {
		this.isRegister = isRegister;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}

}
