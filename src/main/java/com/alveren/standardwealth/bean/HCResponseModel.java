package com.alveren.standardwealth.bean;

import java.util.List;

public class HCResponseModel {

	private String amount;
	private List<AttachmentBean> attachment;
	private String bankRate;
	private String endDate;
	private String incomePayment;
	private String isUp;
	private String leaveAmount;
	private String productDetails;
	private String productId;
	private String productName;
	private String productReview;
	private String productSourceDesc;
	private String productTip;
	private String rate;
	private String recomFirst;
	private String status;
	private String terms;
	private HCUserInfoBean userInfo;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public List<AttachmentBean> getAttachment() {
		return attachment;
	}

	public void setAttachment(List<AttachmentBean> attachment) {
		this.attachment = attachment;
	}

	public String getBankRate() {
		return bankRate;
	}

	public void setBankRate(String bankRate) {
		this.bankRate = bankRate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getIncomePayment() {
		return incomePayment;
	}

	public void setIncomePayment(String incomePayment) {
		this.incomePayment = incomePayment;
	}

	public String getIsUp() {
		return isUp;
	}

	public void setIsUp(String isUp) {
		this.isUp = isUp;
	}

	public String getLeaveAmount() {
		return leaveAmount;
	}

	public void setLeaveAmount(String leaveAmount) {
		this.leaveAmount = leaveAmount;
	}

	public String getProductDetails() {
		return productDetails;
	}

	public void setProductDetails(String productDetails) {
		this.productDetails = productDetails;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductReview() {
		return productReview;
	}

	public void setProductReview(String productReview) {
		this.productReview = productReview;
	}

	public String getProductSourceDesc() {
		return productSourceDesc;
	}

	public void setProductSourceDesc(String productSourceDesc) {
		this.productSourceDesc = productSourceDesc;
	}

	public String getProductTip() {
		return productTip;
	}

	public void setProductTip(String productTip) {
		this.productTip = productTip;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getRecomFirst() {
		return recomFirst;
	}

	public void setRecomFirst(String recomFirst) {
		this.recomFirst = recomFirst;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public HCUserInfoBean getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(HCUserInfoBean userInfo) {
		this.userInfo = userInfo;
	}

}
