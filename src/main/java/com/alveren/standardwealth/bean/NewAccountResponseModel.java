/*
 * Account summary of amounts and a status, with every value kept as a String. The class only
 * stores and returns them; no totals or checks are computed here.
 */
package com.alveren.standardwealth.bean;

public class NewAccountResponseModel {
	/**
	 * amount and leftAmount sit side by side, but nothing here relates them. Any difference or sum
	 * must be worked out by the caller after parsing.
	 */
	private String amount;
	private String leftAmount;
	/**
	 * status is free text; this class defines no set of allowed values.
	 */
	private String status;
	/**
	 * ybcMoney is stored as given, like the other amounts.
	 */
	private String ybcMoney;
	private String allowanceAmount;//补贴金额
	private String totalCommissionAmount;//总佣金
	private String yestodayYqsy;//昨日盈亏
	private String totalYqsy;//累计盈亏
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getLeftAmount() {
		return leftAmount;
	}
	public void setLeftAmount(String leftAmount) {
		this.leftAmount = leftAmount;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getYbcMoney() {
		return ybcMoney;
	}
	public void setYbcMoney(String ybcMoney) {
		this.ybcMoney = ybcMoney;
	}
	public String getAllowanceAmount() {
		return allowanceAmount;
	}
	public void setAllowanceAmount(String allowanceAmount) {
		this.allowanceAmount = allowanceAmount;
	}
	public String getTotalCommissionAmount() {
		return totalCommissionAmount;
	}
	public void setTotalCommissionAmount(String totalCommissionAmount) {
		this.totalCommissionAmount = totalCommissionAmount;
	}
	public String getYestodayYqsy() {
		return yestodayYqsy;
	}
	public void setYestodayYqsy(String yestodayYqsy) {
		this.yestodayYqsy = yestodayYqsy;
	}
	public String getTotalYqsy() {
		return totalYqsy;
	}
	public void setTotalYqsy(String totalYqsy) {
		this.totalYqsy = totalYqsy;
	}
	
	
}
