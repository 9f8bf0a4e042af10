package com.alveren.standardwealth.bean;

public class BaoDanInfoRequestBean {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
