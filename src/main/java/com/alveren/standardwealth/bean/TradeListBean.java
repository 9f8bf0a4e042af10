/*
 * Holds a trade amount and a transmey_date value as plain strings; nothing is parsed or checked,
 * so any format given is returned unchanged.
 */
package com.alveren.standardwealth.bean;

public class TradeListBean {
	private String trade_amount;
	private String transmey_date;
	public String getTrade_amount() {
		return trade_amount;
	}
	public void setTrade_amount(String trade_amount) {
		this.trade_amount = trade_amount;
	}
	public String getTransmey_date() {
		return transmey_date;
	}
	public void setTransmey_date(String transmey_date) {
		this.transmey_date = transmey_date;
	}

}
