/*
 * Gathers the lists and totals returned in one response: six typed record lists and seven amount
 * strings. Every field starts null, and the list setters keep the caller's list reference rather
 * than copying it. Amounts stay as text, so no arithmetic, rounding or parsing happens in this
 * class.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class ZhangdanResponseBean {
	// 充值记录
	private List<TradeListBean> tradeList;
	// 提现记录
	private List<TradeListBean2> tradeList2;

	// 交易史
	private List<TradesBean> trades;

	// 理齐收益
	private List<AmountListBean> amountList;

	// 退款记录
	private List<AmountListBean2> amountList2;

	// 返回赎回余额
	private List<PayListBean> payList;
	// 可提现金额
	private String tradeMount;

	/**
	 * Kept as a string like the other amounts, so "100.00" comes back exactly as set, trailing
	 * zeros included.
	 */
	private String earningsAmount;

	private String grantMoney;

	private String expectCost;

	private String actualCost;

	/**
	 * allexpectCost and hasactualCost sit beside expectCost and actualCost as separate strings,
	 * and nothing here ties one pair to the other or keeps them consistent.
	 */
	private String allexpectCost;

	private String hasactualCost;

	/**
	 * Accessors are grouped in a different order from the fields. Bean-style property lookup pairs
	 * them by name, not position, so the order has no effect.
	 */
	public List<TradeListBean> getTradeList() {
		return tradeList;
	}

	public void setTradeList(List<TradeListBean> tradeList) {
		this.tradeList = tradeList;
	}

	public List<AmountListBean> getAmountList() {
		return amountList;
	}

	public void setAmountList(List<AmountListBean> amountList) {
		this.amountList = amountList;
	}

	public List<PayListBean> getPayList() {
		return payList;
	}

	public void setPayList(List<PayListBean> payList) {
		this.payList = payList;
	}

	public List<TradesBean> getTrades() {
		return trades;
	}

	public void setTrades(List<TradesBean> trades) {
		this.trades = trades;
	}

	/**
	 * The accessor name matches the field, so bean tools see this property as tradeMount.
	 */
	public String getTradeMount() {
		return tradeMount;
	}

	public void setTradeMount(String tradeMount) {
		this.tradeMount = tradeMount;
	}

	public String getEarningsAmount() {
		return earningsAmount;
	}

	public void setEarningsAmount(String earningsAmount) {
		this.earningsAmount = earningsAmount;
	}

	public String getGrantMoney() {
		return grantMoney;
	}

	public void setGrantMoney(String grantMoney) {
		this.grantMoney = grantMoney;
	}

	public List<TradeListBean2> getTradeList2() {
		return tradeList2;
	}

	public void setTradeList2(List<TradeListBean2> tradeList2) {
		this.tradeList2 = tradeList2;
	}

	public List<AmountListBean2> getAmountList2() {
		return amountList2;
	}

	public void setAmountList2(List<AmountListBean2> amountList2) {
		this.amountList2 = amountList2;
	}

	public String getExpectCost() {
		return expectCost;
	}

	public void setExpectCost(String expectCost) {
		this.expectCost = expectCost;
	}

	public String getActualCost() {
		return actualCost;
	}

	public void setActualCost(String actualCost) {
		this.actualCost = actualCost;
	}

	public String getAllexpectCost() {
		return allexpectCost;
	}

	public void setAllexpectCost(String allexpectCost) {
		this.allexpectCost = allexpectCost;
	}

	public String getHasactualCost() {
		return hasactualCost;
	}

	public void setHasactualCost(String hasactualCost) {
		this.hasactualCost = hasactualCost;
	}

}
