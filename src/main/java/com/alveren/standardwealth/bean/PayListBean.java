/*
 * One payment entry: the amount granted and the time it was added. Both are kept as unparsed
 * strings, so a caller must parse them before doing any sums or date comparisons.
 */
package com.alveren.standardwealth.bean;

public class PayListBean {


	private String grant_money;
	private String add_time;


	public String getGrant_money() {
		return grant_money;
	}

	public void setGrant_money(String grant_money) {
		this.grant_money = grant_money;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}



}
