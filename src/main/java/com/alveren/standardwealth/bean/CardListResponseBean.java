/*
 * One entry of the card list: a bankName string beside a CardListResponseBean1 object, both stored
 * by reference without checks.
 */
package com.alveren.standardwealth.bean;

public class CardListResponseBean {
	private String bankName;
	private CardListResponseBean1 card;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public CardListResponseBean1 getCard() {
		return card;
	}

	public void setCard(CardListResponseBean1 card) {
		this.card = card;
	}

}
