package com.alveren.standardwealth.bean;

import java.util.List;

public class SystemInfoResponseModel {
	private String totalPages;
	private List<SystemInfoBean> messages;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<SystemInfoBean> getMessages() {
		return messages;
	}

	public void setMessages(List<SystemInfoBean> messages) {
		this.messages = messages;
	}
}
