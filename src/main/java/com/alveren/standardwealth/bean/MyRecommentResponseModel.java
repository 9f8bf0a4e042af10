/*
 * One page of results with summary counts. totalCount and totalPages describe paging, the explore
 * and customer fields carry further counts, and storeInfo lists the MyRecommentBean entries.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class MyRecommentResponseModel {
	/**
	 * Counts are held as Strings, so a caller comparing or adding them must parse them first. Null
	 * or non-numeric text passes through unchecked.
	 */
	private String totalCount;
	private String totalPages;
	private String exploreProduct;
	private String exploreCount;
	private String customerCount;
	private String exploreCountToday;
	/**
	 * The list reference is stored and returned as is, and it is null until setStoreInfo is
	 * called.
	 */
	private List<MyRecommentBean> storeInfo;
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
	public String getExploreProduct() {
		return exploreProduct;
	}
	public void setExploreProduct(String exploreProduct) {
		this.exploreProduct = exploreProduct;
	}
	public String getExploreCount() {
		return exploreCount;
	}
	public void setExploreCount(String exploreCount) {
		this.exploreCount = exploreCount;
	}
	public String getCustomerCount() {
		return customerCount;
	}
	public void setCustomerCount(String customerCount) {
		this.customerCount = customerCount;
	}
	public String getExploreCountToday() {
		return exploreCountToday;
	}
	public void setExploreCountToday(String exploreCountToday) {
		this.exploreCountToday = exploreCountToday;
	}
	public List<MyRecommentBean> getStoreInfo() {
		return storeInfo;
	}
	public void setStoreInfo(List<MyRecommentBean> storeInfo) {
		this.storeInfo = storeInfo;
	}
	
}
