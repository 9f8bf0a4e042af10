/*
 * Wraps a CardListResponseModel, and through it the card list, as the payload added to
 * ResponseCommonHead.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class CardListResponse extends ResponseCommonHead{
	private CardListResponseModel responseObject;

	public CardListResponseModel getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(CardListResponseModel responseObject) {
		this.responseObject = responseObject;
	}
}
