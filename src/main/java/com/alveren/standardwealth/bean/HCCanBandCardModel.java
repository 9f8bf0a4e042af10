/*
 * Wraps cardList, a list of HCCanBandCardBean entries, as the body carried by
 * HCCanBandCardResponse.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HCCanBandCardModel {

	private List<HCCanBandCardBean> cardList;

	public List<HCCanBandCardBean> getCardList() {
		return cardList;
	}

	public void setCardList(List<HCCanBandCardBean> cardList) {
		this.cardList = cardList;
	}
	
}
