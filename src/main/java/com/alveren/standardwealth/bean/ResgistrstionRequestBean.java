package com.alveren.standardwealth.bean;

public class ResgistrstionRequestBean {
	private String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
