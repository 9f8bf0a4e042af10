package com.alveren.standardwealth.bean;

public class CheXiaoRequestBean {

	private String projectId;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

}
