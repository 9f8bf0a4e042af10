package com.calrato.standardwealth.vo.request.domain;

import com.calrato.standardwealth.vo.request.domain.second.UserInfo;
import java.util.List;

public class BatchValidUserRequestParam {

	private String pid;
	private List<UserInfo> userList;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public List<UserInfo> getUserList() {
		return userList;
	}

	public void setUserList(List<UserInfo> userList) {
		this.userList = userList;
	}

}
