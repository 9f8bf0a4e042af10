/*
 * Carries one product's descriptive, pricing and display data as private String fields, each read
 * and written through its own getter and setter with no logic in between. BaoXianInfoResponseModel
 * holds one instance as its product, which makes this the innermost object of the
 * BaoXianInfoResponse chain. Every field is a String, including prices, rates, scores and counts,
 * so nothing is parsed, checked or formatted here, and callers must convert values before doing
 * arithmetic. A new instance starts with every field null, and the setters can be called in any
 * order.
 */
package com.alveren.standardwealth.bean;

public class BaoXianInfoBean {
	/**
	 * Status kept as raw text. No set of allowed values is checked, so any string or null is
	 * stored and returned unchanged.
	 */
	private String authStatus;
	/**
	 * Also raw text with no validation. Unlike a boolean it can be null, so a caller can tell an
	 * unset value from one that was set.
	 */
	private String isappointment;

	private String productReview;// 产品点评

	/**
	 * Kept as a String rather than a number, so a value such as "1000" or "1000.00" comes back
	 * exactly as set. It must be parsed before it is compared with another amount.
	 */
	private String productStartbuy;// 起买金额(元)

	private String productId; //产品Id
	private String applyPid;//投保申请码
	private String productName; //产品名
	private String productCode;// 产品编码
	private String issuer; // 机构名
	private String productInsuTypeDesc; //产品类型名称描述

	private String productShortname; //产品简称
	private String productFeature; //产品特色属性
	private String insurancePurpose; //应用场景
	private String remark; // 备注

	/**
	 * Premium, sum insured and score are all text. Comparing two products on these fields as
	 * strings would place "90" after "100", so parse them first.
	 */
	private String premium; //价格
	private String insuranceAmount; //保额
	private String bzScore; //保障分数

	private String coverimgpath; //封面图
	private String covervideopath; //封面视频
	private String highlight; //产品亮点
	/**
	 * These are three separate single-value slots rather than a list. Nothing here ties them
	 * together or checks that all three are set, so any of them may be null on its own.
	 */
	private String recomfirst; //推荐顺序1
	private String recomsecond;//推荐顺序2
	private String recomthird;//推荐顺序3

	private String productMobileUrl; //产品详细信息url


	private String productInsuType; // 产品类型
	private String insurancePeriod;// 投保期限
	private String productSource;// 保险公司
	/**
	 * Rate and profit are stored as text exactly as supplied, so any percent sign or number of
	 * decimal places is kept and not normalized.
	 */
	private String minBenefitRate; //最低预期收益率
	private String historyProfit;// 收益

	private String productClause;// 产品条款


	private String suitableCroud;// 适合人群

	private String payWay;// 缴费方式

	private String payWayDesc;// 缴费方式描述


	private String suitableCroudDesc;// 适合人群描述

	private String insurancePeriodDesc;// 投保期限描述

	private String productState;// 产品状态

	private String salesOrg; //销售机构

	private String insuredLiability; //投保责任
	private String forInstance; //投保实例
	private String claimsDescription; //理赔说明
	private String sid;
	/**
	 * Per-share price, term and remaining count are three independent Strings. A value of "0" and
	 * an unset null stay distinct, and no count is kept in step with any other field.
	 */
	private String amount; //每份价格(元)
	private String terms; //投资期限(天)
	private String leaveAmount; //剩余份数

	/**
	 * Each accessor pair below only reads or assigns its field. Setters store the given reference
	 * as-is, with no trimming, null check or copy, and getters return null until the matching
	 * setter has run.
	 */
	public String getProductMobileUrl() {
		return productMobileUrl;
	}

	public void setProductMobileUrl(String productMobileUrl) {
		this.productMobileUrl = productMobileUrl;
	}

	public String getProductClause() {
		return productClause;
	}

	public void setProductClause(String productClause) {
		this.productClause = productClause;
	}

	/**
	 * The setter for this field sits further down, after setMinBenefitRate. The order of accessors
	 * in the class has no effect on behavior.
	 */
	public String getProductSource() {
		return productSource;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getHistoryProfit() {
		return historyProfit;
	}

	public void setHistoryProfit(String historyProfit) {
		this.historyProfit = historyProfit;
	}

	public String getMinBenefitRate() {
		return minBenefitRate;
	}

	public void setMinBenefitRate(String minBenefitRate) {
		this.minBenefitRate = minBenefitRate;
	}

	public void setProductSource(String productSource) {
		this.productSource = productSource;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getInsuranceAmount() {
		return insuranceAmount;
	}

	public void setInsuranceAmount(String insuranceAmount) {
		this.insuranceAmount = insuranceAmount;
	}

	public String getProductInsuTypeDesc() {
		return productInsuTypeDesc;
	}

	public void setProductInsuTypeDesc(String productInsuTypeDesc) {
		this.productInsuTypeDesc = productInsuTypeDesc;
	}

	public String getInsurancePeriod() {
		return insurancePeriod;
	}

	public void setInsurancePeriod(String insurancePeriod) {
		this.insurancePeriod = insurancePeriod;
	}

	public String getBzScore() {
		return bzScore;
	}

	public void setBzScore(String bzScore) {
		this.bzScore = bzScore;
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

	/**
	 * payWayDesc and payWay are kept separately, and setting one never updates the other. A caller
	 * that changes the code must also set the description if both are shown.
	 */
	public String getPayWayDesc() {
		return payWayDesc;
	}

	public void setPayWayDesc(String payWayDesc) {
		this.payWayDesc = payWayDesc;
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


	public String getIssuer() {
		return issuer;
	}

	/**
	 * These description fields are independent of their code fields suitableCroud and
	 * insurancePeriod. This class holds no mapping between them.
	 */
	public String getSuitableCroudDesc() {
		return suitableCroudDesc;
	}

	public void setSuitableCroudDesc(String suitableCroudDesc) {
		this.suitableCroudDesc = suitableCroudDesc;
	}

	public String getInsurancePeriodDesc() {
		return insurancePeriodDesc;
	}

	public void setInsurancePeriodDesc(String insurancePeriodDesc) {
		this.insurancePeriodDesc = insurancePeriodDesc;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getProductInsuType() {
		return productInsuType;
	}

	public void setProductInsuType(String productInsuType) {
		this.productInsuType = productInsuType;
	}

	public String getProductShortname() {
		return productShortname;
	}

	public void setProductShortname(String productShortname) {
		this.productShortname = productShortname;
	}

	public String getProductFeature() {
		return productFeature;
	}

	public void setProductFeature(String productFeature) {
		this.productFeature = productFeature;
	}

	public String getInsurancePurpose() {
		return insurancePurpose;
	}

	public void setInsurancePurpose(String insurancePurpose) {
		this.insurancePurpose = insurancePurpose;
	}

	public String getSuitableCroud() {
		return suitableCroud;
	}

	public void setSuitableCroud(String suitableCroud) {
		this.suitableCroud = suitableCroud;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getInsuredLiability() {
		return insuredLiability;
	}

	public void setInsuredLiability(String insuredLiability) {
		this.insuredLiability = insuredLiability;
	}

	public String getForInstance() {
		return forInstance;
	}

	public void setForInstance(String forInstance) {
		this.forInstance = forInstance;
	}

	public String getClaimsDescription() {
		return claimsDescription;
	}

	public void setClaimsDescription(String claimsDescription) {
		this.claimsDescription = claimsDescription;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCoverimgpath() {
		return coverimgpath;
	}

	public void setCoverimgpath(String coverimgpath) {
		this.coverimgpath = coverimgpath;
	}

	public String getCovervideopath() {
		return covervideopath;
	}

	public void setCovervideopath(String covervideopath) {
		this.covervideopath = covervideopath;
	}

	public String getHighlight() {
		return highlight;
	}

	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

	public String getRecomfirst() {
		return recomfirst;
	}

	public void setRecomfirst(String recomfirst) {
		this.recomfirst = recomfirst;
	}

	public String getRecomsecond() {
		return recomsecond;
	}

	public void setRecomsecond(String recomsecond) {
		this.recomsecond = recomsecond;
	}

	public String getRecomthird() {
		return recomthird;
	}

	public void setRecomthird(String recomthird) {
		this.recomthird = recomthird;
	}

	public String getIsappointment() {
		return isappointment;
	}

	public void setIsappointment(String isappointment) {
		this.isappointment = isappointment;
	}

	/**
	 * Because authStatus is a String, a caller testing it must compare with equals, not ==.
	 * Otherwise an equal value held by a different String object will not match.
	 */
	public String getAuthStatus() {
		return authStatus;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	public String getProductReview() {
		return productReview;
	}

	public void setProductReview(String productReview) {
		this.productReview = productReview;
	}

	public String getProductStartbuy() {
		return productStartbuy;
	}

	public void setProductStartbuy(String productStartbuy) {
		this.productStartbuy = productStartbuy;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	/**
	 * Returns the remaining count as text. A caller deciding whether more can be bought must parse
	 * it, and a null result means the count was never set.
	 */
	public String getLeaveAmount() {
		return leaveAmount;
	}

	public void setLeaveAmount(String leaveAmount) {
		this.leaveAmount = leaveAmount;
	}
}
