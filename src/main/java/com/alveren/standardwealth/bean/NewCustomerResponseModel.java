/*
 * One page of customer results. totalCount and totalPages describe paging, totalCusount and
 * totalRegCount carry further counts, and customerList holds the NewCustomerBean entries.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class NewCustomerResponseModel {
/**
 * 最新客户接口
 */
	private String totalCount;
	/**
	 * Like totalCount above, the counts are Strings, so callers must parse them and handle null or
	 * non-numeric text themselves.
	 */
	private String totalPages;
	private String totalCusount;
	private String totalRegCount;
	private List<NewCustomerBean> customerList;
	public String getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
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
	public List<NewCustomerBean> getCustomerList() {
		return customerList;
	}
	public void setCustomerList(List<NewCustomerBean> customerList) {
		this.customerList = customerList;
	}
	

	
}
