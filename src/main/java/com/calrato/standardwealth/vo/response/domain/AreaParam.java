/*
 * Holds one area's id and name as plain strings, the leaf level nested inside CityParam's area
 * list.
 */
package com.calrato.standardwealth.vo.response.domain;

public class AreaParam {
	private String areaId;
	private String areaName;

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	

}
