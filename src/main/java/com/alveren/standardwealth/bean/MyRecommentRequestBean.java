package com.alveren.standardwealth.bean;

public class MyRecommentRequestBean {
	private String userId;
	private String currentPage;
	private String pageNum;
	private String PId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public String getPId() {
		return PId;
	}

	public void setPId(String PId) {
		this.PId = PId;
	}
}
