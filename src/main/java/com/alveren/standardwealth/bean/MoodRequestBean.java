package com.alveren.standardwealth.bean;

public class MoodRequestBean {
	private String addTime;

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
