package com.alveren.standardwealth.bean;

public class batchValidateRequestBean {
	private String pid;
	private String mobiles;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getMobiles() {
		return mobiles;
	}

	public void setMobiles(String mobiles) {
		this.mobiles = mobiles;
	}
}
