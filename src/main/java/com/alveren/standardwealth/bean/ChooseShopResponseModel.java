/*
 * Holds a storeList of ChooseShopResponseBean entries together with a totalPages string.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class ChooseShopResponseModel {
	private List<ChooseShopResponseBean> storeList;
	/**
	 * Kept as text, so a caller comparing it with a page index must parse it; nothing here checks
	 * it against the list size.
	 */
	private String totalPages;

	public List<ChooseShopResponseBean> getStoreList() {
		return storeList;
	}

	public void setStoreList(List<ChooseShopResponseBean> storeList) {
		this.storeList = storeList;
	}

	

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
