package com.alveren.standardwealth.bean;

import java.util.List;

public class BiaoCaiRecordListResponseModle {

	private String totalPages;
	private List<BiaoCaiRecordListResponseBean> tradeList;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<BiaoCaiRecordListResponseBean> getTradeList() {
		return tradeList;
	}

	public void setTradeList(List<BiaoCaiRecordListResponseBean> tradeList) {
		this.tradeList = tradeList;
	}

}
