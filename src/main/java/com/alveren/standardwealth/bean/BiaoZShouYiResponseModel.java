/*
 * Carries the list of BiaoZShouYiBean rows, storing and returning the caller's own list reference.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class BiaoZShouYiResponseModel {
	private List<BiaoZShouYiBean> data;

	public List<BiaoZShouYiBean> getData() {
		return data;
	}

	public void setData(List<BiaoZShouYiBean> data) {
		this.data = data;
	}

}
