package com.alveren.standardwealth.bean;

import com.alveren.standardwealth.model.TransactionResponseModel2;
import java.util.List;

public class TransactionResponseModel {
	private List<TransactionResponseModel2> data;
	private String totalPages;

	public List<TransactionResponseModel2> getData() {
		return data;
	}

	public void setData(List<TransactionResponseModel2> data) {
		this.data = data;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
}
