/*
 * Reports a batch outcome for one pid by splitting users into a list of UserInfo entries and a
 * list of UserInfoMessage entries.
 */
package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.UserInfo;
import com.calrato.standardwealth.vo.request.domain.second.UserInfoMessage;

import java.util.List;

public class BatchInviteUserResponseParam {

	private String pid;
	private List<UserInfo> successList;
	private List<UserInfoMessage> failureList;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public List<UserInfo> getSuccessList() {
		return successList;
	}

	/**
	 * No copy is made, so later changes to the passed list show through the getter.
	 */
	public void setSuccessList(List<UserInfo> successList) {
		this.successList = successList;
	}

	public List<UserInfoMessage> getFailureList() {
		return failureList;
	}

	public void setFailureList(List<UserInfoMessage> failureList) {
		this.failureList = failureList;
	}

}
