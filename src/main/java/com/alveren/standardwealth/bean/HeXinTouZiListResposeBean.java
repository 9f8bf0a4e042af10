/*
 * One record in HeXinTouZiListResposeModel's investTenderList, holding seven strings that describe
 * a single investment.
 */
package com.alveren.standardwealth.bean;

public class HeXinTouZiListResposeBean {

	/**
	 * All seven fields, including amount, rate and time, are plain strings with no format checks,
	 * so the text passes through as set.
	 */
	private String loanId;//loan Id
	private String investName;//产品名称
	private String investAmount;//投资金额
	private String rates;//利率
	private String timeLimit;//投资期限
	private String investStatus;//投资状态
	private String investTime;//投资时间
	
	/**
	 * Each setter stores its argument unchanged, null included; nothing here derives one field
	 * from another.
	 */
	public String getLoanId() {
		return loanId;
	}
	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}
	public String getInvestName() {
		return investName;
	}
	public void setInvestName(String investName) {
		this.investName = investName;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public String getRates() {
		return rates;
	}
	public void setRates(String rates) {
		this.rates = rates;
	}
	public String getTimeLimit() {
		return timeLimit;
	}
	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}
	public String getInvestStatus() {
		return investStatus;
	}
	public void setInvestStatus(String investStatus) {
		this.investStatus = investStatus;
	}
	public String getInvestTime() {
		return investTime;
	}
	public void setInvestTime(String investTime) {
		this.investTime = investTime;
	}
	
	
	
}
