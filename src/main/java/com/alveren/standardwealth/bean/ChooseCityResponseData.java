/*
 * Holds the data list of ChooseCityResponseBean items, keeping and handing back the same list
 * reference.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class ChooseCityResponseData {
	private List<ChooseCityResponseBean> data;

	public List<ChooseCityResponseBean> getData() {
		return data;
	}

	public void setData(List<ChooseCityResponseBean> data) {
		this.data = data;
	}

}
