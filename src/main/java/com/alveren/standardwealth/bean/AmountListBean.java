/*
 * Plain holder for two string values; both stay as text, so any numeric or time parsing of the
 * amount and add_time is left to callers.
 */
package com.alveren.standardwealth.bean;

public class AmountListBean {
	private String estimated_earnings_amount;

	private String add_time;

	public String getEstimated_earnings_amount() {
		return estimated_earnings_amount;
	}

	public void setEstimated_earnings_amount(String estimated_earnings_amount) {
		this.estimated_earnings_amount = estimated_earnings_amount;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
