/*
 * Forms the top of a province, city and area tree: each province holds an ArrayList of CityParam,
 * and each city holds an ArrayList of AreaParam.
 */
package com.calrato.standardwealth.vo.response.domain;

import java.util.ArrayList;

public class ProvincesParam {
	private String provinceId;
	private String provinceName;
	/**
	 * Null until setCityConfig is called.
	 */
	private ArrayList<CityParam> cityConfig;

	public ArrayList<CityParam> getCityConfig() {
		return cityConfig;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setCityConfig(ArrayList<CityParam> cityConfig) {
		this.cityConfig = cityConfig;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

}
