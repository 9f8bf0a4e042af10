package com.alveren.standardwealth.bean;

import java.util.List;

public class BiaoZJiaoYiResponseModel {

	private List<BiaoZJiaoYiBean> data;
	private String totalPages;

	public List<BiaoZJiaoYiBean> getData() {
		return data;
	}

	public void setData(List<BiaoZJiaoYiBean> data) {
		this.data = data;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
