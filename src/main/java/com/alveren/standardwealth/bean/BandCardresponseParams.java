/*
 * Holds two strings, isucee and msg, with plain accessors; neither value is checked, trimmed or
 * converted.
 */
package com.alveren.standardwealth.bean;

public class BandCardresponseParams {
	private String isucee;
	private String msg;
	public String getIsucee() {
		return isucee;
	}
	public void setIsucee(String isucee) {
		this.isucee = isucee;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
}
