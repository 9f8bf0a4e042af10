/*
 * One dated row of amounts: date, trade_amount, estimated_earnings_amount and grant_money. All are
 * kept as Strings, so formatting and arithmetic belong to the caller.
 */
package com.alveren.standardwealth.bean;

public class MonthZhangdanBean {
	private String date;
	private String trade_amount;
	private String estimated_earnings_amount;
	/**
	 * The getter and setter names keep the underscore field names, as in getTrade_amount and
	 * setGrant_money.
	 */
	private String grant_money;
	public String getTrade_amount() {
		return trade_amount;
	}
	public void setTrade_amount(String trade_amount) {
		this.trade_amount = trade_amount;
	}
	public String getEstimated_earnings_amount() {
		return estimated_earnings_amount;
	}
	public void setEstimated_earnings_amount(String estimated_earnings_amount) {
		this.estimated_earnings_amount = estimated_earnings_amount;
	}
	public String getGrant_money() {
		return grant_money;
	}
	public void setGrant_money(String grant_money) {
		this.grant_money = grant_money;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	
	
}
