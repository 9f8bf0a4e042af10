package com.alveren.standardwealth.bean;

public class ContactBean {

	private String mobile;
	private String username;
	private boolean activatied;
	private String sortKey;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean isActivatied() {
		return activatied;
	}

	public void setActivatied(boolean activatied) {
		this.activatied = activatied;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

}
