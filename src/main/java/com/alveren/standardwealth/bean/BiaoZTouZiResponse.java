/*
 * Response wrapper whose one added field holds a BiaoZTouZiResponseModel, a different payload type
 * from the one in BiaoZTouZResponse despite the near-identical name.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BiaoZTouZiResponse extends ResponseCommonHead{
	private BiaoZTouZiResponseModel responseObject;

	public BiaoZTouZiResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(BiaoZTouZiResponseModel responseObject) {
		this.responseObject = responseObject;
	}
	
}
