package com.alveren.standardwealth.bean;

import java.util.List;

public class RegisterCustInfoBean {
	private List<mobileListBean> mobileList;

	public List<mobileListBean> getMobileList() {
		return mobileList;
	}

	public void setMobileList(List<mobileListBean> mobileList) {
		this.mobileList = mobileList;
	}
}
