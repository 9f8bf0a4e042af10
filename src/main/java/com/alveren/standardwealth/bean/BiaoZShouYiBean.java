/*
 * Holds one row of an earnings list in nine string fields, each with a plain getter and setter
 * that does no conversion, checking or defaulting. Amounts and times are kept as text, so any
 * sorting, summing or date comparison must parse them first.
 */
package com.alveren.standardwealth.bean;

/**
 * Instances make up the data list inside BiaoZShouYiResponseModel. Nothing links the estimated
 * fields to the actual ones, so either may be null while the other is set.
 */
public class BiaoZShouYiBean {
	private String status;
	private String estimatedEarningsAmount;
	private String actualEarningsAmount;
	private String projectName;
	private String estimatedEarningsTime;
	private String actualEarningsTime;
	/**
	 * corpus, interest and penaltyIncome are separate strings, and nothing here checks that they
	 * add up to either earnings amount.
	 */
	private String corpus;
	private String interest;
	private String penaltyIncome;
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getEstimatedEarningsAmount() {
		return estimatedEarningsAmount;
	}
	public void setEstimatedEarningsAmount(String estimatedEarningsAmount) {
		this.estimatedEarningsAmount = estimatedEarningsAmount;
	}
	public String getActualEarningsAmount() {
		return actualEarningsAmount;
	}
	public void setActualEarningsAmount(String actualEarningsAmount) {
		this.actualEarningsAmount = actualEarningsAmount;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getEstimatedEarningsTime() {
		return estimatedEarningsTime;
	}
	public void setEstimatedEarningsTime(String estimatedEarningsTime) {
		this.estimatedEarningsTime = estimatedEarningsTime;
	}
	public String getActualEarningsTime() {
		return actualEarningsTime;
	}
	public void setActualEarningsTime(String actualEarningsTime) {
		this.actualEarningsTime = actualEarningsTime;
	}
	public String getCorpus() {
		return corpus;
	}
	public void setCorpus(String corpus) {
		this.corpus = corpus;
	}
	public String getInterest() {
		return interest;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public String getPenaltyIncome() {
		return penaltyIncome;
	}
	public void setPenaltyIncome(String penaltyIncome) {
		this.penaltyIncome = penaltyIncome;
	}
	

}
