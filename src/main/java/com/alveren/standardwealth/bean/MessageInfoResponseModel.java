/*
 * Single-field wrapper that nests one MessageInfoResponseBean under the name data inside a
 * response payload.
 */
package com.alveren.standardwealth.bean;

public class MessageInfoResponseModel {
	private MessageInfoResponseBean data;

	public MessageInfoResponseBean getData() {
		return data;
	}

	public void setData(MessageInfoResponseBean data) {
		this.data = data;
	}
	
	
}
