package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class MessageSettingRequest extends RequestCommonHead {
	private String opt;
	private MessageSettingRequestModel requestObject;
	private String userId;
	private String userName;

	public String getOpt() {
		return opt;
	}

	public void setOpt(String opt) {
		this.opt = opt;
	}

	public MessageSettingRequestModel getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(MessageSettingRequestModel requestObject) {
		this.requestObject = requestObject;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
