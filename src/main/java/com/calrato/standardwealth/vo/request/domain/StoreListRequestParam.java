package com.calrato.standardwealth.vo.request.domain;

public class StoreListRequestParam {

	private String areaId;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

}
