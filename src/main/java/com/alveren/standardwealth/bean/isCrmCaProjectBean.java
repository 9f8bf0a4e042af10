/*
 * Describes one project as ten string fields: its name, purpose text, add time, amount, annualized
 * rate, time limit and its description, loans date, jxDate and repayment text. Dates, rates and
 * amounts all stay as text, so no parsing or format check happens here, and each value comes back
 * exactly as it was set. No field is derived from another, so related pairs such as caTimeLimit
 * and caTimeLimitDesc agree only if the caller sets both to match.
 */
package com.alveren.standardwealth.bean;

public class isCrmCaProjectBean {

	private String projectname;
	
	private String purposeDesc;
	
	private String addTime;
	
	private String caAmount;
	
	/**
	 * Stored as text, so a sign, decimal point or percent mark is kept as given and no range is
	 * checked.
	 */
	private String caAnnualizedRate;
	
	/**
	 * Held apart from caTimeLimitDesc; changing one leaves the other unchanged.
	 */
	private String caTimeLimit;
	
	private String loansDate;
	
	/**
	 * Its own string next to loansDate; the class does not check the order of the two dates.
	 */
	private String jxDate;
	
	private String repaymentDesc;
	
	private String caTimeLimitDesc;


	/**
	 * Every accessor below is a direct field read or write, so a field never set returns null.
	 */
	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public String getPurposeDesc() {
		return purposeDesc;
	}

	public void setPurposeDesc(String purposeDesc) {
		this.purposeDesc = purposeDesc;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getCaAmount() {
		return caAmount;
	}

	public void setCaAmount(String caAmount) {
		this.caAmount = caAmount;
	}

	public String getCaAnnualizedRate() {
		return caAnnualizedRate;
	}

	public void setCaAnnualizedRate(String caAnnualizedRate) {
		this.caAnnualizedRate = caAnnualizedRate;
	}

	public String getCaTimeLimit() {
		return caTimeLimit;
	}

	public void setCaTimeLimit(String caTimeLimit) {
		this.caTimeLimit = caTimeLimit;
	}

	public String getLoansDate() {
		return loansDate;
	}

	public void setLoansDate(String loansDate) {
		this.loansDate = loansDate;
	}

	public String getJxDate() {
		return jxDate;
	}

	public void setJxDate(String jxDate) {
		this.jxDate = jxDate;
	}

	public String getRepaymentDesc() {
		return repaymentDesc;
	}

	public void setRepaymentDesc(String repaymentDesc) {
		this.repaymentDesc = repaymentDesc;
	}

	public String getCaTimeLimitDesc() {
		return caTimeLimitDesc;
	}

	public void setCaTimeLimitDesc(String caTimeLimitDesc) {
		this.caTimeLimitDesc = caTimeLimitDesc;
	}
	
	
	
}
