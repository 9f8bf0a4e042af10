/*
 * Request envelope pairing RequestCommonHead's fields with a HeXinTouZiListModel payload, held as
 * requestObject and null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HeXinTouZiListRequestModel extends RequestCommonHead{

	private HeXinTouZiListModel requestObject;

	public HeXinTouZiListModel getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(HeXinTouZiListModel requestObject) {
		this.requestObject = requestObject;
	}
	
	
}
