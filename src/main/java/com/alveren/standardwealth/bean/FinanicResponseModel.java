package com.alveren.standardwealth.bean;

import java.util.List;

public class FinanicResponseModel {

	private List<FinanicBean> data;
	private String totalPages;

	public List<FinanicBean> getData() {
		return data;
	}

	public void setData(List<FinanicBean> data) {
		this.data = data;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
