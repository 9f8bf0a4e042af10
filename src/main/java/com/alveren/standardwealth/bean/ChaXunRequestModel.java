/*
 * Request that carries two paging strings and a ChaXunRequestBean payload on top of
 * RequestCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ChaXunRequestModel extends RequestCommonHead {
	/**
	 * Both paging values are strings, so a caller must format numbers as text; nothing here checks
	 * that they are numeric or positive.
	 */
	private String pageNum; // 对应页面的第X页
	private String currentPage; // 当前页显示的个数（get）表示传递过来的参数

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

	private ChaXunRequestBean requestObject;

	public ChaXunRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ChaXunRequestBean requestObject) {
		this.requestObject = requestObject;
	}

}
