/*
 * Adds paging values and a SystemInfoRequestBean payload to the common request head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

//请求报文的对象。
public class SystemInfoRequestModel extends RequestCommonHead {
	/**
	 * Both paging values are kept as text and never parsed or range-checked here, so any string,
	 * including null, passes through unchanged.
	 */
	private String pageNum;
	private String currentPage;
	private SystemInfoRequestBean requestObject;

	public String getPageNum() {
		return pageNum;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public SystemInfoRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(SystemInfoRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
