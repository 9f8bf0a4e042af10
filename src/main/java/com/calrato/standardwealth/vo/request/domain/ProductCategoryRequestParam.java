package com.calrato.standardwealth.vo.request.domain;

public class ProductCategoryRequestParam {

	private String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

}
