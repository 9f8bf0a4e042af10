/*
 * Groups users under one pid into an activated list of UserInfo and an inactive list of
 * UserInfoMessage. The two lists are set independently, and nothing here keeps a user out of both.
 */
package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.UserInfo;
import com.calrato.standardwealth.vo.request.domain.second.UserInfoMessage;

import java.util.List;

public class BatchValidUserResponseParam {

	private String pid;

	/**
	 * Both lists stay null until their setters are called.
	 */
	private List<UserInfo> activatedUserList;
	private List<UserInfoMessage> inactiveUserList;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public List<UserInfo> getActivatedUserList() {
		return activatedUserList;
	}

	public void setActivatedUserList(List<UserInfo> activatedUserList) {
		this.activatedUserList = activatedUserList;
	}

	public List<UserInfoMessage> getInactiveUserList() {
		return inactiveUserList;
	}

	public void setInactiveUserList(List<UserInfoMessage> inactiveUserList) {
		this.inactiveUserList = inactiveUserList;
	}

}
