/*
 * Body of HcYuEResponse: five described strings for a fund, two nested objects, BalanceInfo and
 * HuoBaoInfo, and the chicangmoney string, with plain accessors for each.
 */
package com.alveren.standardwealth.bean;

public class HcYuEResponseModel {

	/**
	 * Monetary values are Strings, so they carry whatever text was set, with no parsing or
	 * rounding here.
	 */
	private String codeName;//基金名称
	private String fundCode;//基金代码
	private String enaBalance;//冻结资金
	private String incomeBalance;//已分配收益
	private String uncomeBalance;//未分配收益
	/**
	 * Nested objects are stored and returned by reference and are null until set, so callers
	 * reading their fields must check for null first.
	 */
	private BalanceInfo balanceInfo;
	private HuoBaoInfo huoBaoInfo;
	private String chicangmoney;
	
	public String getCodeName() {
		return codeName;
	}
	
	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}
	public String getEnaBalance() {
		return enaBalance;
	}
	public void setEnaBalance(String enaBalance) {
		this.enaBalance = enaBalance;
	}
	public String getIncomeBalance() {
		return incomeBalance;
	}
	public void setIncomeBalance(String incomeBalance) {
		this.incomeBalance = incomeBalance;
	}
	public String getUncomeBalance() {
		return uncomeBalance;
	}
	public void setUncomeBalance(String uncomeBalance) {
		this.uncomeBalance = uncomeBalance;
	}

	public BalanceInfo getBalanceInfo() {
		return balanceInfo;
	}

	public void setBalanceInfo(BalanceInfo balanceInfo) {
		this.balanceInfo = balanceInfo;
	}

	public HuoBaoInfo getHuoBaoInfo() {
		return huoBaoInfo;
	}

	public void setHuoBaoInfo(HuoBaoInfo huoBaoInfo) {
		this.huoBaoInfo = huoBaoInfo;
	}

	public String getChicangmoney() {
		return chicangmoney;
	}

	public void setChicangmoney(String chicangmoney) {
		this.chicangmoney = chicangmoney;
	}
	
}
