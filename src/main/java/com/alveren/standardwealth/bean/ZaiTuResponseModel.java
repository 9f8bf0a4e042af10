package com.alveren.standardwealth.bean;

import java.util.List;

public class ZaiTuResponseModel {
	private String totalPages;
	private List<HuaCJiaoYiResponseBean> uncomebalanceList;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<HuaCJiaoYiResponseBean> getUncomebalanceList() {
		return uncomebalanceList;
	}

	public void setUncomebalanceList(List<HuaCJiaoYiResponseBean> uncomebalanceList) {
		this.uncomebalanceList = uncomebalanceList;
	}
}
