package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class MsgListsRequestModel extends RequestCommonHead {
	private String pageNo;
	private String pageSize;
	private MsgListsBean requestObject;

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public MsgListsBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(MsgListsBean requestObject) {
		this.requestObject = requestObject;
	}
}
