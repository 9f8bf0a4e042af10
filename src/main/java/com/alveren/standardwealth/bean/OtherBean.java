/*
 * Holds one product record of the "other" category as thirteen String properties, each with a
 * getter and setter that store and return the value unchanged. Nothing is validated or converted,
 * so state, price and commission grade arrive and leave as text, and any property stays null until
 * its setter is called.
 */
package com.alveren.standardwealth.bean;

public class OtherBean {

	private String productName;// 产品名称
	private String productId;// 产品编码
	/**
	 * Among the product beans shown, only this one has an apply identifier.
	 * OtherDetailResponseBean and OtherResponseData have no property of that name, so this value
	 * has nowhere to go in either of them.
	 */
	private String applyPid;// 申请标识
	private String productState;// 产品状态
	private String salesOrg;// 所属机构
	/**
	 * The unit price is kept as text, and nothing here parses it. Any code that does arithmetic on
	 * it must parse it first and handle a null or malformed value.
	 */
	private String productPrice;// 产品单价
	private String productOtherType;// 其他分类
	private String productIntroduction;// 产品介绍
	private String productFeature;// 产品特色
	private String productShortname;// 产品简称
	/**
	 * This holds the raw grade value only. OtherDetailResponseBean keeps the readable text for it
	 * in a separate property, and this bean has no such property.
	 */
	private String productCommissionfunction;// 佣金分级
	private String productReview;// 合规说明
	private String remark;// 备注

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getApplyPid() {
		return applyPid;
	}

	public void setApplyPid(String applyPid) {
		this.applyPid = applyPid;
	}

	public String getProductState() {
		return productState;
	}

	public void setProductState(String productState) {
		this.productState = productState;
	}

	public String getSalesOrg() {
		return salesOrg;
	}

	public void setSalesOrg(String salesOrg) {
		this.salesOrg = salesOrg;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getProductOtherType() {
		return productOtherType;
	}

	public void setProductOtherType(String productOtherType) {
		this.productOtherType = productOtherType;
	}

	public String getProductIntroduction() {
		return productIntroduction;
	}

	public void setProductIntroduction(String productIntroduction) {
		this.productIntroduction = productIntroduction;
	}

	public String getProductFeature() {
		return productFeature;
	}

	public void setProductFeature(String productFeature) {
		this.productFeature = productFeature;
	}

	public String getProductShortname() {
		return productShortname;
	}

	public void setProductShortname(String productShortname) {
		this.productShortname = productShortname;
	}

	public String getProductCommissionfunction() {
		return productCommissionfunction;
	}

	public void setProductCommissionfunction(String productCommissionfunction) {
		this.productCommissionfunction = productCommissionfunction;
	}

	public String getProductReview() {
		return productReview;
	}

	public void setProductReview(String productReview) {
		this.productReview = productReview;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
