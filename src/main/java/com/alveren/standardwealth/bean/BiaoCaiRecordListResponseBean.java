package com.alveren.standardwealth.bean;

public class BiaoCaiRecordListResponseBean {

	private String tradAddtime;
	private String tradeAmt;
	private String userName;

	public String getTradAddtime() {
		return tradAddtime;
	}

	public void setTradAddtime(String tradAddtime) {
		this.tradAddtime = tradAddtime;
	}

	public String getTradeAmt() {
		return tradeAmt;
	}

	public void setTradeAmt(String tradeAmt) {
		this.tradeAmt = tradeAmt;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
