package com.alveren.standardwealth.bean;

import java.util.List;

public class CommonResponseModel {

	private List<CommonResponseBean> rechargeRecords;

	public List<CommonResponseBean> getRechargeRecords() {
		return rechargeRecords;
	}

	public void setRechargeRecords(List<CommonResponseBean> rechargeRecords) {
		this.rechargeRecords = rechargeRecords;
	}

}
