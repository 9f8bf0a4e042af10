package com.alveren.standardwealth.bean;

public class ZhengDeTuiBaoRequestBean {
	private String userId;
	private String source;
	private String productCode;
	private String orderId;
	private String policyNo;
	private String holderMobile;
	private String validateCode;
	private String isWithdrawAll;
	private String withdrawMoney;
	private String isCancelPolicy;
	private String policyValue;
	private String availableMoney;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getHolderMobile() {
		return holderMobile;
	}

	public void setHolderMobile(String holderMobile) {
		this.holderMobile = holderMobile;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getIsWithdrawAll() {
		return isWithdrawAll;
	}

	public void setIsWithdrawAll(String isWithdrawAll) {
		this.isWithdrawAll = isWithdrawAll;
	}

	public String getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(String withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	public String getIsCancelPolicy() {
		return isCancelPolicy;
	}

	public void setIsCancelPolicy(String isCancelPolicy) {
		this.isCancelPolicy = isCancelPolicy;
	}

	public String getPolicyValue() {
		return policyValue;
	}

	public void setPolicyValue(String policyValue) {
		this.policyValue = policyValue;
	}

	public String getAvailableMoney() {
		return availableMoney;
	}

	public void setAvailableMoney(String availableMoney) {
		this.availableMoney = availableMoney;
	}
}
