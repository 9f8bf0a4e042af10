/*
 * Body of HCChooseCityRequest with one string field, province_no, null until set.
 */
package com.alveren.standardwealth.bean;

public class HCChooseCityRequestBean {

	private String province_no;

	public String getProvince_no() {
		return province_no;
	}

	public void setProvince_no(String province_no) {
		this.province_no = province_no;
	}
	
}
