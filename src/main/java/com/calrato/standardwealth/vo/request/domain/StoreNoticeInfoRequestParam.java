package com.calrato.standardwealth.vo.request.domain;

public class StoreNoticeInfoRequestParam {

	private String store_id;
	private String noticeId;

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

}
