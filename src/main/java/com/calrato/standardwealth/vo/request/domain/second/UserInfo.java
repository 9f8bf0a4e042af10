package com.calrato.standardwealth.vo.request.domain.second;

import com.alveren.standardwealth.bean.ContactBean;

public class UserInfo extends ContactBean {

	private String postion;

	public String getPostion() {
		return postion;
	}

	public void setPostion(String postion) {
		this.postion = postion;
	}

}
