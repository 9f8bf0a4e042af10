package com.alveren.standardwealth.bean;

public class UpdateCheckModel {
	private String id;
	private String pid;
	private String status;
	private String custId;
	private String advise;
	private String appointDate;
	private String appointShare;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getAdvise() {
		return advise;
	}

	public void setAdvise(String advise) {
		this.advise = advise;
	}

	public String getAppointDate() {
		return appointDate;
	}

	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}

	public String getAppointShare() {
		return appointShare;
	}

	public void setAppointShare(String appointShare) {
		this.appointShare = appointShare;
	}
}
