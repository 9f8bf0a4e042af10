/*
 * Holds cardList, a list of HCBandCardResponsDescBean entries, each pairing a bank name with a
 * card.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HCGetBandCardRequestModel {

	
	
	private List<HCBandCardResponsDescBean> cardList;

	public List<HCBandCardResponsDescBean> getCardList() {
		return cardList;
	}

	public void setCardList(List<HCBandCardResponsDescBean> cardList) {
		this.cardList = cardList;
	}
	
}
