/*
 * Holds a list of provinces and a list of citys; HCBandCardResponseModel carries it as its
 * responseObject.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HCBandCardResponse  {

	private List<HCBandCardProvinceBean> provinces;
	private List<HCBandCardCityBean> citys;
	
	
	public List<HCBandCardProvinceBean> getProvinces() {
		return provinces;
	}
	/**
	 * Keeps the caller's list, not a copy.
	 */
	public void setProvinces(List<HCBandCardProvinceBean> provinces) {
		this.provinces = provinces;
	}
	public List<HCBandCardCityBean> getCitys() {
		return citys;
	}
	public void setCitys(List<HCBandCardCityBean> citys) {
		this.citys = citys;
	}
	
}
