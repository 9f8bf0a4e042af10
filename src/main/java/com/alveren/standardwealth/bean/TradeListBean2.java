/*
 * Describes one trade row by product name, product rate and trade amount.
 */
package com.alveren.standardwealth.bean;

public class TradeListBean2 {
	private String product_name;
	/**
	 * The rate and the amount are strings, so no numeric conversion or rounding takes place here,
	 * and a caller doing arithmetic must parse them first.
	 */
	private String product_rate;
	private String trade_amount;
	
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public String getProduct_rate() {
		return product_rate;
	}
	public void setProduct_rate(String product_rate) {
		this.product_rate = product_rate;
	}
	public String getTrade_amount() {
		return trade_amount;
	}
	public void setTrade_amount(String trade_amount) {
		this.trade_amount = trade_amount;
	}
	
	
}
