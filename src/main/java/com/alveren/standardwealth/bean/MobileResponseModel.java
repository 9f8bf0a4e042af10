/*
 * Holds MobileResponseBean entries under pids. The list reference is stored and returned
 * unchanged.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class MobileResponseModel {
	private List<MobileResponseBean> pids;

	public List<MobileResponseBean> getPids() {
		return pids;
	}

	public void setPids(List<MobileResponseBean> pids) {
		this.pids = pids;
	}
	
	
}
