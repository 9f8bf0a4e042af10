package com.alveren.standardwealth.bean;

public class SystemInfoBean {
	private String ID;
	private String TITLE;
	private String CONTENT;
	private String READSTATUS;
	private String SENDTIME;

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}

	public String getREADSTATUS() {
		return READSTATUS;
	}

	public void setREADSTATUS(String READSTATUS) {
		this.READSTATUS = READSTATUS;
	}

	public String getSENDTIME() {
		return SENDTIME;
	}

	public void setSENDTIME(String SENDTIME) {
		this.SENDTIME = SENDTIME;
	}
}
