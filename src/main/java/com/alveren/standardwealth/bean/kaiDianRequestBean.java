package com.alveren.standardwealth.bean;

public class kaiDianRequestBean {
	private String areaId;
	private String recomendMobile;
	private String userId;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getRecomendMobile() {
		return recomendMobile;
	}

	public void setRecomendMobile(String recomendMobile) {
		this.recomendMobile = recomendMobile;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
