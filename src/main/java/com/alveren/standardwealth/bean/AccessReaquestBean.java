package com.alveren.standardwealth.bean;

public class AccessReaquestBean {

	private String content;
	private String currentPage;
	private String endAddTime;
	private String pageNum;
	private String pid;
	private String startAddTime;
	private String userName;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public String getEndAddTime() {
		return endAddTime;
	}

	public void setEndAddTime(String endAddTime) {
		this.endAddTime = endAddTime;
	}

	public String getPageNum() {
		return pageNum;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStartAddTime() {
		return startAddTime;
	}

	public void setStartAddTime(String startAddTime) {
		this.startAddTime = startAddTime;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
