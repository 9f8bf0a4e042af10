package com.calrato.standardwealth.vo.request.domain.second;

public class FinancialId {

	private String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

}
