package com.calrato.standardwealth.vo.request.domain;

public class StoreNoticeListRequestParam {

	private String store_id;

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

}
