/*
 * Holds a list of ZiChanListBean entries under the field user, null until it is set.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class ZiChanListModel {
	private List<ZiChanListBean> user;

	public List<ZiChanListBean> getUser() {
		return user;
	}

	public void setUser(List<ZiChanListBean> user) {
		this.user = user;
	}

}
