package com.alveren.standardwealth.bean;

import java.util.List;

public class CommonResponseModel1 {

	private List<CommonResponseBean> records;

	public List<CommonResponseBean> getRecords() {
		return records;
	}

	public void setRecords(List<CommonResponseBean> records) {
		this.records = records;
	}

}
