package com.alveren.standardwealth.bean;

public class TradeRequestBean {
	private String custIds;
	private String pid;
	private String currentPage;
	private String pageSize;
	private String productState;
	private String custName;
	private String effectDateEnd;
	private String effectDateStart;
	private String productName;

	public String getCustIds() {
		return custIds;
	}

	public void setCustIds(String custIds) {
		this.custIds = custIds;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getProductState() {
		return productState;
	}

	public void setProductState(String productState) {
		this.productState = productState;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getEffectDateEnd() {
		return effectDateEnd;
	}

	public void setEffectDateEnd(String effectDateEnd) {
		this.effectDateEnd = effectDateEnd;
	}

	public String getEffectDateStart() {
		return effectDateStart;
	}

	public void setEffectDateStart(String effectDateStart) {
		this.effectDateStart = effectDateStart;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
