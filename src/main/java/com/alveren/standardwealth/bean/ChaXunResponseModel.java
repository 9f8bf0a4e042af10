package com.alveren.standardwealth.bean;

import java.util.List;

public class ChaXunResponseModel {

	private List<ChaXunBean> orders;
	private String totalPages;

	public List<ChaXunBean> getOrders() {
		return orders;
	}

	public void setOrders(List<ChaXunBean> orders) {
		this.orders = orders;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
