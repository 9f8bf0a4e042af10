/*
 * Holds a response payload made of two typed lists, a review string and a user-info object. Every
 * field is null until its setter runs. The list setters keep the caller's list reference rather
 * than a copy, so later edits to that list show through the getters.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class WuTongResponseModle {
	private List<WuTongBean> loans;
	private String productReview;
	private List<WTResponseAttchmentBean> attachment;
	private WTResponseUserInfo userInfo;

	public List<WuTongBean> getLoans() {
		return loans;
	}

	public void setLoans(List<WuTongBean> loans) {
		this.loans = loans;
	}

	public String getProductReview() {
		return productReview;
	}

	public void setProductReview(String productReview) {
		this.productReview = productReview;
	}

	public List<WTResponseAttchmentBean> getAttachment() {
		return attachment;
	}

	public void setAttachment(List<WTResponseAttchmentBean> attachment) {
		this.attachment = attachment;
	}

	public WTResponseUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(WTResponseUserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
