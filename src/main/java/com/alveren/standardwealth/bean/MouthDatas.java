package com.alveren.standardwealth.bean;

import java.util.List;

public class MouthDatas {
	private String month;
	private List<DataBean> trade;

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public List<DataBean> getTrade() {
		return trade;
	}

	public void setTrade(List<DataBean> trade) {
		this.trade = trade;
	}
}
