package com.alveren.standardwealth.bean;

public class GoMaiRequestBean {

	private String amount;
	private String applyNum;
	private String effectDate;
	private String holderBirthday;
	private String holderCardNo;
	private String holderCardType;
	private String holderMobile;
	private String holderName;
	private String holderSex;
	private String insPeriod;
	private String premium;
	private String productCode;
	private String productName;
	private String productSource;
	private String userId;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getApplyNum() {
		return applyNum;
	}

	public void setApplyNum(String applyNum) {
		this.applyNum = applyNum;
	}

	public String getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}

	public String getHolderBirthday() {
		return holderBirthday;
	}

	public void setHolderBirthday(String holderBirthday) {
		this.holderBirthday = holderBirthday;
	}

	public String getHolderCardNo() {
		return holderCardNo;
	}

	public void setHolderCardNo(String holderCardNo) {
		this.holderCardNo = holderCardNo;
	}

	public String getHolderCardType() {
		return holderCardType;
	}

	public void setHolderCardType(String holderCardType) {
		this.holderCardType = holderCardType;
	}

	public String getHolderMobile() {
		return holderMobile;
	}

	public void setHolderMobile(String holderMobile) {
		this.holderMobile = holderMobile;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getHolderSex() {
		return holderSex;
	}

	public void setHolderSex(String holderSex) {
		this.holderSex = holderSex;
	}

	public String getInsPeriod() {
		return insPeriod;
	}

	public void setInsPeriod(String insPeriod) {
		this.insPeriod = insPeriod;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductSource() {
		return productSource;
	}

	public void setProductSource(String productSource) {
		this.productSource = productSource;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
