/*
 * Holds two lists of the same element type, BankCardManagerResponseBanksListBean. The getters
 * return the stored list references, so changes made through them show in this bean, and either
 * list is null until set.
 */
package com.alveren.standardwealth.model;

import java.util.List;

public class BankCardManagerResponseBean {

	private List<BankCardManagerResponseBanksListBean> banksList;//所有的银行字典列表

	private List<BankCardManagerResponseBanksListBean> userBank;//银行卡列表

	public List<BankCardManagerResponseBanksListBean> getBanksList() {
		return banksList;
	}

	public void setBanksList(List<BankCardManagerResponseBanksListBean> banksList) {
		this.banksList = banksList;
	}

	public List<BankCardManagerResponseBanksListBean> getUserBank() {
		return userBank;
	}

	public void setUserBank(List<BankCardManagerResponseBanksListBean> userBank) {
		this.userBank = userBank;
	}

}
