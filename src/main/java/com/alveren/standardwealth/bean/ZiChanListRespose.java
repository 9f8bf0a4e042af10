/*
 * Adds a ZiChanListModel payload to the shared response head, so a list is reached as response,
 * then user, then zichan1 to zichan4.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class ZiChanListRespose extends ResponseCommonHead {
	
	private ZiChanListModel responseObject;

	public ZiChanListModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ZiChanListModel responseObject) {
		this.responseObject = responseObject;
	}

	

}
