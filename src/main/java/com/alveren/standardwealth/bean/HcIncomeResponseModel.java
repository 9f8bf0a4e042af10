/*
 * Holds details, a list of HcIncomeResponseBean entries kept by reference; it is null until set,
 * not empty.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HcIncomeResponseModel {

	private List<HcIncomeResponseBean> details;
	

	public List<HcIncomeResponseBean> getDetails() {
		return details;
	}

	public void setDetails(List<HcIncomeResponseBean> details) {
		this.details = details;
	}

	
	
}
