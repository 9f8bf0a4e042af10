/*
 * Unread message counts for two categories, system and wealth. Each count is a String rather than
 * a number, so callers must parse it and handle null before comparing or adding the two.
 */
package com.alveren.standardwealth.bean;

public class ReadMsgCountResponseBean {
	private String sysCount;// 系统未读消息
	private String finCount;// 财富未读消息

	public String getSysCount() {
		return sysCount;
	}

	public void setSysCount(String sysCount) {
		this.sysCount = sysCount;
	}

	public String getFinCount() {
		return finCount;
	}

	public void setFinCount(String finCount) {
		this.finCount = finCount;
	}

}
