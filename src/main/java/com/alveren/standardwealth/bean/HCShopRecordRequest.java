package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCShopRecordRequest extends RequestCommonHead {

	private String currentPage;
	private String pageNum;
	private HCShopRecordRequestBean requestObject;

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public String getPageNum() {
		return pageNum;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public HCShopRecordRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HCShopRecordRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
