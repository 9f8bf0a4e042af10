package com.calrato.standardwealth.vo.request.domain;

public class StoreInfoRequestParam {

	private String storeId;

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

}
