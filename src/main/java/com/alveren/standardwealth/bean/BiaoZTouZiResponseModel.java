package com.alveren.standardwealth.bean;

import java.util.List;

public class BiaoZTouZiResponseModel {

	private List<MouthDatas> data;
	private String totalPages;

	public List<MouthDatas> getData() {
		return data;
	}

	public void setData(List<MouthDatas> data) {
		this.data = data;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
