package com.alveren.standardwealth.bean;

public class HCBandCardCityBean {

	private String city_name;
	private String city_no;

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getCity_no() {
		return city_no;
	}

	public void setCity_no(String city_no) {
		this.city_no = city_no;
	}

}
