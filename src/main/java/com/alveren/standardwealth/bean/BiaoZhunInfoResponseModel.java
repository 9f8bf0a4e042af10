/*
 * Carries eight balance and amount values for BiaoZhunInfoResponse, all as strings with plain
 * accessors and no parsing, rounding or validation.
 */
package com.alveren.standardwealth.bean;

public class BiaoZhunInfoResponseModel {
	/**
	 * avlBal and ffzBal are kept exactly as set, so any sum or difference between them must be
	 * worked out by the caller after parsing.
	 */
	private String avlBal;
	private String ffzBal;
	private String tradeAmount;
	/**
	 * promitAmount, repayAmount, actualAmount, amount and forgetAmount have no relation enforced
	 * here; setting one leaves the others unchanged.
	 */
	private String promitAmount;
	private String repayAmount;
	private String actualAmount;
	private String amount;
	private String forgetAmount;
	

	public String getAvlBal() {
		return avlBal;
	}

	public void setAvlBal(String avlBal) {
		this.avlBal = avlBal;
	}

	public String getFfzBal() {
		return ffzBal;
	}

	public void setFfzBal(String ffzBal) {
		this.ffzBal = ffzBal;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public String getPromitAmount() {
		return promitAmount;
	}

	public void setPromitAmount(String promitAmount) {
		this.promitAmount = promitAmount;
	}

	public String getRepayAmount() {
		return repayAmount;
	}

	public void setRepayAmount(String repayAmount) {
		this.repayAmount = repayAmount;
	}



	public String getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(String actualAmount) {
		this.actualAmount = actualAmount;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getForgetAmount() {
		return forgetAmount;
	}

	public void setForgetAmount(String forgetAmount) {
		this.forgetAmount = forgetAmount;
	}

}
