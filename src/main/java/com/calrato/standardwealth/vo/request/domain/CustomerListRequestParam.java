package com.calrato.standardwealth.vo.request.domain;

public class CustomerListRequestParam {

	private String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

}
