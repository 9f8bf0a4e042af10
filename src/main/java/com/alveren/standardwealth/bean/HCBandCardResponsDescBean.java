/*
 * Pairs a bank name with an HCGetBandCardRequestBean card; HCGetBandCardRequestModel lists these
 * in cardList. Both fields stay null until set.
 */
package com.alveren.standardwealth.bean;

public class HCBandCardResponsDescBean {
	private String bankName;
	private HCGetBandCardRequestBean card;
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public HCGetBandCardRequestBean getCard() {
		return card;
	}
	public void setCard(HCGetBandCardRequestBean card) {
		this.card = card;
	}
	
	
}
