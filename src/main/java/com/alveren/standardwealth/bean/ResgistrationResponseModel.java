package com.alveren.standardwealth.bean;

import java.util.List;

public class ResgistrationResponseModel {
	private List<ResgistrationResponseBean> registList;

	public List<ResgistrationResponseBean> getRegistList() {
		return registList;
	}

	public void setRegistList(List<ResgistrationResponseBean> registList) {
		this.registList = registList;
	}
}
