package com.alveren.standardwealth.bean;

import java.util.List;

public class MobileResponseModle {
	private List<String> mobileList;

	public List<String> getMobileList() {
		return mobileList;
	}

	public void setMobileList(List<String> mobileList) {
		this.mobileList = mobileList;
	}
}
