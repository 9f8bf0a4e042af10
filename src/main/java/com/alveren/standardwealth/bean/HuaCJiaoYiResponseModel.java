package com.alveren.standardwealth.bean;

import java.util.List;

public class HuaCJiaoYiResponseModel {

	private String totalPages;
	private List<HuaCJiaoYiResponseBean> trades;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<HuaCJiaoYiResponseBean> getTrades() {
		return trades;
	}

	public void setTrades(List<HuaCJiaoYiResponseBean> trades) {
		this.trades = trades;
	}

}
