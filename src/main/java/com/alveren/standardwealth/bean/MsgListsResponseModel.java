package com.alveren.standardwealth.bean;

import java.util.List;

public class MsgListsResponseModel {
	private String totalPages;
	private List<MsgListsData> data;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<MsgListsData> getData() {
		return data;
	}

	public void setData(List<MsgListsData> data) {
		this.data = data;
	}
}
