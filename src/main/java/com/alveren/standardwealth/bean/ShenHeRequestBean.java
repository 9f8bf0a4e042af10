package com.alveren.standardwealth.bean;

public class ShenHeRequestBean {
	private String projectId;
	private String auditState;
	private String auditAdvise;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getAuditState() {
		return auditState;
	}

	public void setAuditState(String auditState) {
		this.auditState = auditState;
	}

	public String getAuditAdvise() {
		return auditAdvise;
	}

	public void setAuditAdvise(String auditAdvise) {
		this.auditAdvise = auditAdvise;
	}
}
