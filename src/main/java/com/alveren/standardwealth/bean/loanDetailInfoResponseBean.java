package com.alveren.standardwealth.bean;

public class loanDetailInfoResponseBean {
	private String loanId;
	private String loanName;
	private String loanRates;
	private String timeLimit;
	private String loanAmount;
	private String repaymentMode;
	private String maxTender;
	private String minInvestMoney;
	private String investNum;
	private String loanGapAmount;
	private String loanProgress;
	private String loanStatus;
	private String desc;
	private String endTime;

	public String getLoanId() {
		return loanId;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}

	public String getLoanName() {
		return loanName;
	}

	public void setLoanName(String loanName) {
		this.loanName = loanName;
	}

	public String getLoanRates() {
		return loanRates;
	}

	public void setLoanRates(String loanRates) {
		this.loanRates = loanRates;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getRepaymentMode() {
		return repaymentMode;
	}

	public void setRepaymentMode(String repaymentMode) {
		this.repaymentMode = repaymentMode;
	}

	public String getMaxTender() {
		return maxTender;
	}

	public void setMaxTender(String maxTender) {
		this.maxTender = maxTender;
	}

	public String getMinInvestMoney() {
		return minInvestMoney;
	}

	public void setMinInvestMoney(String minInvestMoney) {
		this.minInvestMoney = minInvestMoney;
	}

	public String getInvestNum() {
		return investNum;
	}

	public void setInvestNum(String investNum) {
		this.investNum = investNum;
	}

	public String getLoanGapAmount() {
		return loanGapAmount;
	}

	public void setLoanGapAmount(String loanGapAmount) {
		this.loanGapAmount = loanGapAmount;
	}

	public String getLoanProgress() {
		return loanProgress;
	}

	public void setLoanProgress(String loanProgress) {
		this.loanProgress = loanProgress;
	}

	public String getLoanStatus() {
		return loanStatus;
	}

	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
