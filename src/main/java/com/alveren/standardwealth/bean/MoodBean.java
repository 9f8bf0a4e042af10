package com.alveren.standardwealth.bean;

public class MoodBean {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
