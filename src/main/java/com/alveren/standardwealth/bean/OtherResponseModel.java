package com.alveren.standardwealth.bean;

import java.util.List;

public class OtherResponseModel {
	private String totalPages;
	private List<OtherResponseData> data;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<OtherResponseData> getData() {
		return data;
	}

	public void setData(List<OtherResponseData> data) {
		this.data = data;
	}
}
