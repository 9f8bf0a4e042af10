/*
 * One message-setting entry as returned. It has the same msgType key and mrec, erec, brec and wrec
 * flags as MessageSettingRequestBean, plus msgTypeDesc.
 */
package com.alveren.standardwealth.bean;

public class MessageSettingResponseBean {
	private String msgType;
	/**
	 * Text that accompanies msgType in the response only; the request bean has no matching field.
	 */
	private String msgTypeDesc;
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
	public String getMsgTypeDesc() {
		return msgTypeDesc;
	}
	public void setMsgTypeDesc(String msgTypeDesc) {
		this.msgTypeDesc = msgTypeDesc;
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
