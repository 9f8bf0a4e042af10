package com.alveren.standardwealth.bean;

public class ChooseCityRequestBean {

	private String areaId;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

}
