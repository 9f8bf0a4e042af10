/*
 * Holds the list of MessageSettingResponseBean entries under settings. The reference is stored and
 * handed back unchanged, and it is null until set.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class MessageSettingResponseModel {
	private List<MessageSettingResponseBean> settings;

	public List<MessageSettingResponseBean> getSettings() {
		return settings;
	}

	public void setSettings(List<MessageSettingResponseBean> settings) {
		this.settings = settings;
	}
	
	
}
