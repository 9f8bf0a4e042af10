/*
 * Wraps a list of MingXiListBean entries under tradelist. The list reference is stored and
 * returned as is.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class MingXiListModel {
	private List<MingXiListBean> tradelist;

	public List<MingXiListBean> getTradelist() {
		return tradelist;
	}

	public void setTradelist(List<MingXiListBean> tradelist) {
		this.tradelist = tradelist;
	}
	
}
