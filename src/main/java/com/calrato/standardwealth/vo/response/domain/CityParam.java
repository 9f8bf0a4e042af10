/*
 * Holds one city's id and name plus its areas, forming the middle level between ProvincesParam and
 * AreaParam.
 */
package com.calrato.standardwealth.vo.response.domain;

import java.util.ArrayList;

public class CityParam {
	private String cityId;
	private String cityName;
	/**
	 * Typed as ArrayList rather than List, so the setter accepts only that implementation.
	 */
	private ArrayList<AreaParam> areaConfig;

	public ArrayList<AreaParam> getAreaConfig() {
		return areaConfig;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setAreaConfig(ArrayList<AreaParam> areaConfig) {
		this.areaConfig = areaConfig;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
