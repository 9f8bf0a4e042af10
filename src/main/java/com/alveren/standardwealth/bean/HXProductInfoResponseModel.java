/*
 * Body of HXProductInfoResponse, collecting four nested beans, two lists and two strings; it
 * computes nothing, and each getter returns exactly what its setter stored.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HXProductInfoResponseModel {

	private loanDetailInfoResponseBean loanDetailInfo;//产品详情
	private loanPersonInfoResponseBean loanPersonInfo;//用户产品信息
	private specialParamsResponseBean specialParams;//忽略
	private userInfoResponseBean userInfo;//忽略
	/**
	 * Kept as a String rather than a boolean, so the value is held and returned as text, exactly
	 * as set.
	 */
	private String isUp; 
	private String productReview;
	
	/**
	 * Both lists are stored by reference and are null, not empty, until set; callers that iterate
	 * them should check for null first.
	 */
	private List<investTenderListResponseBean> investTenderList;//投资记录
	private List<attachmentResponseBean> attachment;
	
	public String getProductReview() {
		return productReview;
	}
	public void setProductReview(String productReview) {
		this.productReview = productReview;
	}
	public List<investTenderListResponseBean> getInvestTenderList() {
		return investTenderList;
	}
	public void setInvestTenderList(List<investTenderListResponseBean> investTenderList) {
		this.investTenderList = investTenderList;
	}
	public List<attachmentResponseBean> getAttachment() {
		return attachment;
	}
	public void setAttachment(List<attachmentResponseBean> attachment) {
		this.attachment = attachment;
	}
	/**
	 * Getters return the nested bean itself, so changes made through a returned bean alter this
	 * model too.
	 */
	public loanDetailInfoResponseBean getLoanDetailInfo() {
		return loanDetailInfo;
	}
	public void setLoanDetailInfo(loanDetailInfoResponseBean loanDetailInfo) {
		this.loanDetailInfo = loanDetailInfo;
	}
	public loanPersonInfoResponseBean getLoanPersonInfo() {
		return loanPersonInfo;
	}
	public void setLoanPersonInfo(loanPersonInfoResponseBean loanPersonInfo) {
		this.loanPersonInfo = loanPersonInfo;
	}
	public specialParamsResponseBean getSpecialParams() {
		return specialParams;
	}
	public void setSpecialParams(specialParamsResponseBean specialParams) {
		this.specialParams = specialParams;
	}
	public userInfoResponseBean getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(userInfoResponseBean userInfo) {
		this.userInfo = userInfo;
	}
	public String getIsUp() {
		return isUp;
	}
	public void setIsUp(String isUp) {
		this.isUp = isUp;
	}
	
	
	
}
