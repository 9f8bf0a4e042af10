/*
 * Holds a list of WuTongInfoBean entries under user; the setter keeps the list passed in, not a
 * copy.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class getWtAccountInfoModel {
	private List<WuTongInfoBean> user;

	public List<WuTongInfoBean> getUser() {
		return user;
	}

	public void setUser(List<WuTongInfoBean> user) {
		this.user = user;
	}

	
}
