package com.alveren.standardwealth.bean;

import java.util.List;

public class InvestResponseModel {

	private List<InvestResponseData> data;
	private String totalPages;

	public List<InvestResponseData> getData() {
		return data;
	}

	public void setData(List<InvestResponseData> data) {
		this.data = data;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
