/*
 * Holds NewRegistBean entries under pids. The list reference is stored and returned as is.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class NewRegistModel {
	private List<NewRegistBean> pids;

	public List<NewRegistBean> getPids() {
		return pids;
	}

	public void setPids(List<NewRegistBean> pids) {
		this.pids = pids;
	}
	
	
}
