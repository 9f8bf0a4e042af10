package com.alveren.standardwealth.bean;

public class RegistInBCResponseBean {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
