/*
 * Despite its name it extends nothing: it is the payload placed inside CustomerResponseModel,
 * holding two count strings and a customerList of CustomerBean.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class CustomerResponse {

	/**
	 * The counts are strings, and nothing here keeps them consistent with the size of
	 * customerList.
	 */
	private String totalCusount;
	private String totalRegCount;
	private List<CustomerBean> customerList;
	
	

	public String getTotalCusount() {
		return totalCusount;
	}

	public void setTotalCusount(String totalCusount) {
		this.totalCusount = totalCusount;
	}

	public String getTotalRegCount() {
		return totalRegCount;
	}

	public void setTotalRegCount(String totalRegCount) {
		this.totalRegCount = totalRegCount;
	}

	public List<CustomerBean> getCustomerList() {
		return customerList;
	}

	public void setCustomerList(List<CustomerBean> customerList) {
		this.customerList = customerList;
	}

}
