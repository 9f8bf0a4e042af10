package com.alveren.standardwealth.bean;

public class HCUserInfoBean {

	private String clientStatus;
	private String zlrtVipFlag;
	private String isOpenAccount;
	private String balance;
	private String hobk;

	public String getClientStatus() {
		return clientStatus;
	}

	public void setClientStatus(String clientStatus) {
		this.clientStatus = clientStatus;
	}

	public String getZlrtVipFlag() {
		return zlrtVipFlag;
	}

	public void setZlrtVipFlag(String zlrtVipFlag) {
		this.zlrtVipFlag = zlrtVipFlag;
	}

	public String getIsOpenAccount() {
		return isOpenAccount;
	}

	public void setIsOpenAccount(String isOpenAccount) {
		this.isOpenAccount = isOpenAccount;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getHobk() {
		return hobk;
	}

	public void setHobk(String hobk) {
		this.hobk = hobk;
	}

}
