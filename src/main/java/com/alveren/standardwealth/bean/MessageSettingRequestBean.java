/*
 * One message-setting entry as sent in a request: a msgType string plus four String flags named
 * mrec, erec, brec and wrec, all stored as given.
 */
package com.alveren.standardwealth.bean;

public class MessageSettingRequestBean {
	/**
	 * Identifies which setting an entry applies to; MessageSettingResponseBean carries the same
	 * key.
	 */
	private String msgType;
	private String mrec;
	private String erec;
	private String brec;
	private String wrec;
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public String getMrec() {
		return mrec;
	}
	public void setMrec(String mrec) {
		this.mrec = mrec;
	}
	public String getErec() {
		return erec;
	}
	public void setErec(String erec) {
		this.erec = erec;
	}
	public String getBrec() {
		return brec;
	}
	public void setBrec(String brec) {
		this.brec = brec;
	}
	public String getWrec() {
		return wrec;
	}
	public void setWrec(String wrec) {
		this.wrec = wrec;
	}
	
	
}
