package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.request.domain.second.Pid;

public class SuperPid extends Pid {
	private String upstore;
	private String currentPage;
	private String pageNum;
	private String orderBy;
	private String orderType;

	public String getUpstore() {
		return upstore;
	}

	public void setUpstore(String upstore) {
		this.upstore = upstore;
	}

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

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
