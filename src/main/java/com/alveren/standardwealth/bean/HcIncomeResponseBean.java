/*
 * One entry of HcIncomeResponseModel's details list, holding seven strings for a date, two
 * balances, a unit income, a rate, a type and a product name.
 */
package com.alveren.standardwealth.bean;

public class HcIncomeResponseBean {

	/**
	 * Every field, including amounts and rates, is a String, so values are kept as set with no
	 * rounding or parsing; callers must parse them before doing arithmetic.
	 */
	private String initDate;// 时间
	private String incomeBalance;// 已分配收益
	private String unsettledBalance;// 未分配收益
	private String incomeUnit;// 万份收益
	private String mfundYearRate;// 七日年化
	private String incomeType;// 收益类别
	private String codesimpleName;//产品名称
	
	
	
	/**
	 * Accessors are plain getters and setters; none validates or trims its argument.
	 */
	public String getInitDate() {
		return initDate;
	}

	public void setInitDate(String initDate) {
		this.initDate = initDate;
	}

	public String getIncomeBalance() {
		return incomeBalance;
	}

	public void setIncomeBalance(String incomeBalance) {
		this.incomeBalance = incomeBalance;
	}

	public String getUnsettledBalance() {
		return unsettledBalance;
	}

	public void setUnsettledBalance(String unsettledBalance) {
		this.unsettledBalance = unsettledBalance;
	}

	public String getIncomeUnit() {
		return incomeUnit;
	}

	public void setIncomeUnit(String incomeUnit) {
		this.incomeUnit = incomeUnit;
	}

	public String getMfundYearRate() {
		return mfundYearRate;
	}

	public void setMfundYearRate(String mfundYearRate) {
		this.mfundYearRate = mfundYearRate;
	}

	public String getIncomeType() {
		return incomeType;
	}

	public void setIncomeType(String incomeType) {
		this.incomeType = incomeType;
	}

	public String getCodesimpleName() {
		return codesimpleName;
	}

	public void setCodesimpleName(String codesimpleName) {
		this.codesimpleName = codesimpleName;
	}
	

}
