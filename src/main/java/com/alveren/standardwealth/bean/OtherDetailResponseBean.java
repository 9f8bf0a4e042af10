/*
 * Carries the full detail of one "other"-category product, nested as OtherDetailResponse →
 * OtherDetailResponseModel.product. Besides the raw product fields, it holds display strings for
 * state, commission grade and starting amount, plus the booking-page figures: starting amount,
 * customer yield range, term unit and a list of per-term rates. Each property is a bare field with
 * a getter and setter. Nothing keeps a code and its description in step, so whoever fills the bean
 * must set both. The lists are stored and returned as the same reference, so a change made through
 * a getter shows in the bean.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class OtherDetailResponseBean {
	/**
	 * The sequence number is a String, not a number, and nothing here assigns it or checks it for
	 * uniqueness.
	 */
	private String sid;// 序号
	private String productName;// 产品名称
	private String productId;// 产品编码
	private String productState;// 产品状态
	private String salesOrg;// 所属机构
	private String productPrice;// 产品单价
	private String productOtherType;// 其他分类
	private String productIntroduction;// 产品介绍
	private String productFeature;// 产品特色
	private String productCode;// 意健险：中文编码 金融类初始化：中文编码 房产：产品类型 基金：产品类型
	private String productShortname;// 产品简称
	private String productCommissionfunction;// 佣金分级
	private String productReview;// 合规说明
	private String coverimgpath;// 封面图片保存路径

	private String remark;// 备注
	/**
	 * This stays null unless set, so callers must check it before iterating. An empty list and a
	 * null list are distinct states here.
	 */
	private List<AttachmentBean> attachment;

	/**
	 * Display text for productCommissionfunction. It is set on its own and is never derived from
	 * that code inside this class.
	 */
	private String productCommissionfunctionDesc;
	/**
	 * Display text for productState. If a caller changes the state without updating this field,
	 * the two will disagree.
	 */
	private String productStateDesc;
	/**
	 * Display text paired with product_startbuy. The two are set independently, with no formatting
	 * or cross-check between them.
	 */
	private String product_startbuy_desc;
	private String recomFirst;
	private String recomThird;

	public String getRecomFirst() {
		return recomFirst;
	}

	public void setRecomFirst(String recomFirst) {
		this.recomFirst = recomFirst;
	}

	// 预约页要的本产品起购金额、收益率区间、期限单位与各期限费率
	private String product_startbuy, min_customers_revenuesrate, max_customers_revenuesrate, product_timelimit_desc;
	/**
	 * Per-term rates, typed with the Rate class from the request domain package. The list may be
	 * null, and it is shared by reference with whoever set it.
	 */
	private List<com.calrato.standardwealth.vo.request.domain.second.Rate> rate;

	public String getProduct_startbuy() {
		return product_startbuy;
	}

	public void setProduct_startbuy(String product_startbuy) {
		this.product_startbuy = product_startbuy;
	}

	/**
	 * The minimum and maximum yields are independent strings. Nothing here checks that the minimum
	 * is not above the maximum, or that either value is numeric.
	 */
	public String getMin_customers_revenuesrate() {
		return min_customers_revenuesrate;
	}

	public void setMin_customers_revenuesrate(String min_customers_revenuesrate) {
		this.min_customers_revenuesrate = min_customers_revenuesrate;
	}

	public String getMax_customers_revenuesrate() {
		return max_customers_revenuesrate;
	}

	public void setMax_customers_revenuesrate(String max_customers_revenuesrate) {
		this.max_customers_revenuesrate = max_customers_revenuesrate;
	}

	public String getProduct_timelimit_desc() {
		return product_timelimit_desc;
	}

	public void setProduct_timelimit_desc(String product_timelimit_desc) {
		this.product_timelimit_desc = product_timelimit_desc;
	}

	public List<com.calrato.standardwealth.vo.request.domain.second.Rate> getRate() {
		return rate;
	}

	public void setRate(List<com.calrato.standardwealth.vo.request.domain.second.Rate> rate) {
		this.rate = rate;
	}

	public String getProduct_startbuy_desc() {
		return product_startbuy_desc;
	}

	public void setProduct_startbuy_desc(String product_startbuy_desc) {
		this.product_startbuy_desc = product_startbuy_desc;
	}

	public String getRecomThird() {
		return recomThird;
	}

	public void setRecomThird(String recomThird) {
		this.recomThird = recomThird;
	}

	public String getProductCommissionfunctionDesc() {
		return productCommissionfunctionDesc;
	}

	public void setProductCommissionfunctionDesc(
			String productCommissionfunctionDesc) {
		this.productCommissionfunctionDesc = productCommissionfunctionDesc;
	}

	public String getProductStateDesc() {
		return productStateDesc;
	}

	public void setProductStateDesc(String productStateDesc) {
		this.productStateDesc = productStateDesc;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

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

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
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

	public String getCoverimgpath() {
		return coverimgpath;
	}

	public void setCoverimgpath(String coverimgpath) {
		this.coverimgpath = coverimgpath;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<AttachmentBean> getAttachment() {
		return attachment;
	}

	public void setAttachment(List<AttachmentBean> attachment) {
		this.attachment = attachment;
	}

}
