package com.alveren.standardwealth.bean;

public class HCBandCardProvinceBean {

	private String province_name;
	private String province_no;

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getProvince_no() {
		return province_no;
	}

	public void setProvince_no(String province_no) {
		this.province_no = province_no;
	}

}
