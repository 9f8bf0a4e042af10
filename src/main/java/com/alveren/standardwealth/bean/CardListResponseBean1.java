package com.alveren.standardwealth.bean;

public class CardListResponseBean1 {

	private String bankAccount;
	private String bankNo;
	private String bankType;
	private String mainFlag;
	private String payWay;
	private String upperLimitOut;

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getBankType() {
		return bankType;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public String getMainFlag() {
		return mainFlag;
	}

	public void setMainFlag(String mainFlag) {
		this.mainFlag = mainFlag;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getUpperLimitOut() {
		return upperLimitOut;
	}

	public void setUpperLimitOut(String upperLimitOut) {
		this.upperLimitOut = upperLimitOut;
	}

}
