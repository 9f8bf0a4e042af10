/*
 * Holds one rate row for a product as strings: a subscription amount range, a term and its
 * description, a customer revenue rate, and two ratios.
 */
package com.calrato.standardwealth.vo.response.domain;

import java.io.Serializable;

public class ProductRateBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The start and end amounts are separate strings, and nothing here checks their order or
	 * numeric form.
	 */
	private String subscriptionamountstart;
	private String subscriptionamountend;
	/**
	 * The underscores in field names carry into accessors such as getInvestment_timelimit, unlike
	 * the camel-case investmentTimelimitDesc pair.
	 */
	private String investment_timelimit;
	private String customers_revenuesrate;
	private String ybcRatio;
	private String awardRatio;

	public String getSubscriptionamountstart() {
		return subscriptionamountstart;
	}

	public String getAwardRatio() {
		return awardRatio;
	}

	public void setAwardRatio(String awardRatio) {
		this.awardRatio = awardRatio;
	}

	public void setSubscriptionamountstart(String subscriptionamountstart) {
		this.subscriptionamountstart = subscriptionamountstart;
	}

	public String getSubscriptionamountend() {
		return subscriptionamountend;
	}

	public void setSubscriptionamountend(String subscriptionamountend) {
		this.subscriptionamountend = subscriptionamountend;
	}

	public String getInvestment_timelimit() {
		return investment_timelimit;
	}

	public void setInvestment_timelimit(String investment_timelimit) {
		this.investment_timelimit = investment_timelimit;
	}

	public String getCustomers_revenuesrate() {
		return customers_revenuesrate;
	}

	public void setCustomers_revenuesrate(String customers_revenuesrate) {
		this.customers_revenuesrate = customers_revenuesrate;
	}

	public String getYbcRatio() {
		return ybcRatio;
	}

	public void setYbcRatio(String ybcRatio) {
		this.ybcRatio = ybcRatio;
	}

	public String getInvestmentTimelimitDesc() {
		return investmentTimelimitDesc;
	}

	public void setInvestmentTimelimitDesc(String investmentTimelimitDesc) {
		this.investmentTimelimitDesc = investmentTimelimitDesc;
	}

	/**
	 * Static accessor for the serialization constant declared at the top.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Declared last but initialized like the others, to null.
	 */
	private String investmentTimelimitDesc;
}
