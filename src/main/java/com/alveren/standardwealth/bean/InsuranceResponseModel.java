package com.alveren.standardwealth.bean;

import java.util.List;

public class InsuranceResponseModel {

	private List<InsuranceResponseData> data;
	private String totalPages;

	public List<InsuranceResponseData> getData() {
		return data;
	}

	public void setData(List<InsuranceResponseData> data) {
		this.data = data;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
