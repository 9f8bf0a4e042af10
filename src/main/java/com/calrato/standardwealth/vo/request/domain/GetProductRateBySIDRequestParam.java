package com.calrato.standardwealth.vo.request.domain;

public class GetProductRateBySIDRequestParam {

	private String sid;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

}
