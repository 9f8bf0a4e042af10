package com.alveren.standardwealth.bean;

public class ZhuCeResponseModel {
	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
