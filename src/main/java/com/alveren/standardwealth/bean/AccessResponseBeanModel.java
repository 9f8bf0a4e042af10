package com.alveren.standardwealth.bean;

import java.util.List;

public class AccessResponseBeanModel {

	private List<AccessResponseBean> data;
	private String totalPage;

	public List<AccessResponseBean> getData() {
		return data;
	}

	public void setData(List<AccessResponseBean> data) {
		this.data = data;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

}
