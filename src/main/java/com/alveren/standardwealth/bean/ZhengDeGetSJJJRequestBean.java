package com.alveren.standardwealth.bean;

public class ZhengDeGetSJJJRequestBean {
	private String policyNo;
	private String source;
	private String isCancelPolicy;
	private String isWithdrawAll;
	private String orderId;
	private String productCode;
	private String withdrawMoney;

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getIsCancelPolicy() {
		return isCancelPolicy;
	}

	public void setIsCancelPolicy(String isCancelPolicy) {
		this.isCancelPolicy = isCancelPolicy;
	}

	public String getIsWithdrawAll() {
		return isWithdrawAll;
	}

	public void setIsWithdrawAll(String isWithdrawAll) {
		this.isWithdrawAll = isWithdrawAll;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(String withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}
}
