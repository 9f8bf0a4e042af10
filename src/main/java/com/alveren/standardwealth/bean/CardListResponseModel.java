/*
 * Holds the cardList of CardListResponseBean entries; the getter returns the stored list itself,
 * or null if it was never set.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class CardListResponseModel {
	private List<CardListResponseBean> cardList;

	public List<CardListResponseBean> getCardList() {
		return cardList;
	}

	public void setCardList(List<CardListResponseBean> cardList) {
		this.cardList = cardList;
	}
	

}
