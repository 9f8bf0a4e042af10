package com.alveren.standardwealth.bean;

public class BiaoZBanksBean {

	private String account;
	private String bank;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

}
