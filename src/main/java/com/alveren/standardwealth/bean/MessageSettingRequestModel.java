/*
 * Holds the MessageSettingRequestBean entries under data. The list reference is stored and
 * returned as is.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class MessageSettingRequestModel {
	private List<MessageSettingRequestBean> data;

	public List<MessageSettingRequestBean> getData() {
		return data;
	}

	public void setData(List<MessageSettingRequestBean> data) {
		this.data = data;
	}
	
	
}
