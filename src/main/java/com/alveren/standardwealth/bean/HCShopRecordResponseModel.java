package com.alveren.standardwealth.bean;

import java.util.List;

public class HCShopRecordResponseModel {

	private List<HCShopRecordResponseBean> ordersList;
	private String totalPages;

	public List<HCShopRecordResponseBean> getOrdersList() {
		return ordersList;
	}

	public void setOrdersList(List<HCShopRecordResponseBean> ordersList) {
		this.ordersList = ordersList;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
