/*
 * A mutable data holder for one product's details with no logic of its own: each getter returns
 * its field and each setter overwrites it, with no validation or conversion. Most values are kept
 * as strings, including ones that read as numbers or flags such as commissionRate, premium and
 * isappointment, so callers must parse them. Several facts come in pairs, a coded or list form
 * next to a text form, and the bean never keeps the two halves in step. Fields are declared in two
 * groups, one on each side of the accessors.
 */
package com.alveren.standardwealth.model;

import com.alveren.standardwealth.bean.WTResponseAttchmentBean;
import com.calrato.standardwealth.vo.request.domain.second.Suitable_croudBean;

import java.util.List;

public class BaoXianInfoBean2 {

	/**
	 * This is the only field that starts with a capital letter. Its accessors are
	 * getInsurancePeriodDesc and setInsurancePeriodDesc, so JavaBeans introspection names the
	 * property insurancePeriodDesc, while code working on raw field names sees
	 * InsurancePeriodDesc.
	 */
	private String InsurancePeriodDesc;
	private String productState;// 产品状态
	private String productCode;// 产品编号
	private String productName;// 产品名称
	private String productId;// 产品ID
	/**
	 * Held as text. No numeric check happens here, so any string a setter receives is kept
	 * unchanged.
	 */
	private String commissionRate;// 佣金比例
	private String payWayDesc;
	private String coverimgpath;// 封面图片
	private String covervideopath;// 封面视频路径
	private String highlight;// 产品亮点
	/**
	 * A flag held as a string rather than a boolean. Its allowed values are not defined in this
	 * class.
	 */
	private String isappointment;// 是否可预约
	private String authStatus;
	private String rateSource;
	private String productSource;
	private String applyPid;
	private String salesOrg;
	private String productInsuType;
	private String productShortname;
	private String productFeature;
	private String productReview;
	private String productCommissionfunction;
	private String insurancePurpose;
	private String suitableCroudDesc;
	private String insurancePeriodUnit;
	/**
	 * premium and productStartbuy are strings too, so comparing or summing them needs parsing by
	 * the caller.
	 */
	private String premium;
	private String productStartbuy;

	/**
	 * The sid field is declared further down. Java lets methods refer to fields declared later in
	 * the class body.
	 */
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

	/**
	 * Returns the list itself, not a copy, so adding or removing entries through it changes this
	 * bean. It is null until setInsurancePeriod runs.
	 */
	public List<InsurancePeriodBean> getInsurancePeriod() {
		return insurancePeriod;
	}

	public void setInsurancePeriod(List<InsurancePeriodBean> insurancePeriod) {
		this.insurancePeriod = insurancePeriod;
	}

	public String getInsurancePeriodDesc() {
		return InsurancePeriodDesc;
	}

	/**
	 * The parameter differs from the field only in case, so no this prefix is needed to assign it.
	 */
	public void setInsurancePeriodDesc(String insurancePeriodDesc) {
		InsurancePeriodDesc = insurancePeriodDesc;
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

	public String getProductReview() {
		return productReview;
	}

	public void setProductReview(String productReview) {
		this.productReview = productReview;
	}

	public String getProductCommissionfunction() {
		return productCommissionfunction;
	}

	public void setProductCommissionfunction(String productCommissionfunction) {
		this.productCommissionfunction = productCommissionfunction;
	}

	public String getInsurancePurpose() {
		return insurancePurpose;
	}

	public void setInsurancePurpose(String insurancePurpose) {
		this.insurancePurpose = insurancePurpose;
	}

	public String getSuitableCroudDesc() {
		return suitableCroudDesc;
	}

	public void setSuitableCroudDesc(String suitableCroudDesc) {
		this.suitableCroudDesc = suitableCroudDesc;
	}

	/**
	 * payWay is the structured list and payWayDesc is a separate text form. Setting one leaves the
	 * other unchanged.
	 */
	public List<PayWayBean> getPayWay() {
		return payWay;
	}

	public void setPayWay(List<PayWayBean> payWay) {
		this.payWay = payWay;
	}

	public String getPayWayDesc() {
		return payWayDesc;
	}

	public void setPayWayDesc(String payWayDesc) {
		this.payWayDesc = payWayDesc;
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

	public String getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(String commissionRate) {
		this.commissionRate = commissionRate;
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

	public String getIsappointment() {
		return isappointment;
	}

	public void setIsappointment(String isappointment) {
		this.isappointment = isappointment;
	}

	public String getAuthStatus() {
		return authStatus;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	private String recomfirst;//				 推荐话术
	private String recomsecond;//			 推荐话术
	/**
	 * Together with InsurancePeriodDesc and insurancePeriodUnit, this gives three independent
	 * views of the period, and nothing here derives one from another.
	 */
	private List<InsurancePeriodBean> insurancePeriod; //	 保险期间
	private List<PayWayBean> payWay;//交费方式
	private String surrenderDesc;//				 退保说明及规定
	private String productClause;//				 保险条款
	private String isGiftInsurance;//				是否送保险
	private String insuredLiability; //               被保人责任
	private String forInstance;//				 举例
	private String claimsDescription;//			 理赔说明
	private String remark;//					 备注
	private String historyProfit;
	private String productInsuTypeDesc;
	/**
	 * A single Suitable_croudBean object, unlike suitableCroudDesc, which is plain text. The two
	 * are set independently.
	 */
	private Suitable_croudBean suitableCroud;//			 适合人群类别
	private String issuer;

	private String productSourceDesc;
	/**
	 * sex, annuityAge and insuranceAmount share the element type NameBean, while annuityWay reuses
	 * PayWayBean from payWay.
	 */
	private List<NameBean> sex;// 性别
	private List<NameBean> annuityAge;// 领取年龄
	private List<PayWayBean> annuityWay;// 领取方式
	/**
	 * Every list field in this group starts null, so readers must check before iterating.
	 */
	private List<PayYearsBean> payYears;// 缴费年数
	private String minBenefitRate;
	private List<NameBean> insuranceAmount;// 保险金额
	private List<WTResponseAttchmentBean> attachment;
	/**
	 * Backs getSid and setSid near the top of the class.
	 */
	private String sid;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public List<WTResponseAttchmentBean> getAttachment() {
		return attachment;
	}

	public void setAttachment(List<WTResponseAttchmentBean> attachment) {
		this.attachment = attachment;
	}

	public String getSurrenderDesc() {
		return surrenderDesc;
	}

	public void setSurrenderDesc(String surrenderDesc) {
		this.surrenderDesc = surrenderDesc;
	}

	public String getProductClause() {
		return productClause;
	}

	public void setProductClause(String productClause) {
		this.productClause = productClause;
	}

	public String getIsGiftInsurance() {
		return isGiftInsurance;
	}

	/**
	 * Like isappointment, this flag is a string with no conversion applied.
	 */
	public void setIsGiftInsurance(String isGiftInsurance) {
		this.isGiftInsurance = isGiftInsurance;
	}

	public String getProductStartbuy() {
		return productStartbuy;
	}

	public void setProductStartbuy(String productStartbuy) {
		this.productStartbuy = productStartbuy;
	}

	public String getHistoryProfit() {
		return historyProfit;
	}

	public void setHistoryProfit(String historyProfit) {
		this.historyProfit = historyProfit;
	}

	public String getProductInsuTypeDesc() {
		return productInsuTypeDesc;
	}

	public void setProductInsuTypeDesc(String productInsuTypeDesc) {
		this.productInsuTypeDesc = productInsuTypeDesc;
	}

	/**
	 * Returned exactly as stored. The bean does no formatting, so display code decides decimals
	 * and units.
	 */
	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getMinBenefitRate() {
		return minBenefitRate;
	}

	public void setMinBenefitRate(String minBenefitRate) {
		this.minBenefitRate = minBenefitRate;
	}

	public List<PayYearsBean> getPayYears() {
		return payYears;
	}

	public void setPayYears(List<PayYearsBean> payYears) {
		this.payYears = payYears;
	}

	public List<NameBean> getInsuranceAmount() {
		return insuranceAmount;
	}

	public void setInsuranceAmount(List<NameBean> insuranceAmount) {
		this.insuranceAmount = insuranceAmount;
	}

	public List<NameBean> getAnnuityAge() {
		return annuityAge;
	}

	public void setAnnuityAge(List<NameBean> annuityAge) {
		this.annuityAge = annuityAge;
	}

	public List<PayWayBean> getAnnuityWay() {
		return annuityWay;
	}

	public void setAnnuityWay(List<PayWayBean> annuityWay) {
		this.annuityWay = annuityWay;
	}

	/**
	 * productSource and productSourceDesc, like productInsuType and productInsuTypeDesc, pair a
	 * value with a description, and each half must be set separately.
	 */
	public String getProductSource() {
		return productSource;
	}

	public void setProductSource(String productSource) {
		this.productSource = productSource;
	}

	public String getProductSourceDesc() {
		return productSourceDesc;
	}

	public void setProductSourceDesc(String productSourceDesc) {
		this.productSourceDesc = productSourceDesc;
	}

	public List<NameBean> getSex() {
		return sex;
	}

	public void setSex(List<NameBean> sex) {
		this.sex = sex;
	}

	public String getRateSource() {
		return rateSource;
	}

	public void setRateSource(String rateSource) {
		this.rateSource = rateSource;
	}

	public String getInsurancePeriodUnit() {
		return insurancePeriodUnit;
	}

	public void setInsurancePeriodUnit(String insurancePeriodUnit) {
		this.insurancePeriodUnit = insurancePeriodUnit;
	}

	/**
	 * Returns the stored Suitable_croudBean instance itself, so changes made through it are
	 * visible to every holder of this bean.
	 */
	public Suitable_croudBean getSuitableCroud() {
		return suitableCroud;
	}

	public void setSuitableCroud(Suitable_croudBean suitableCroud) {
		this.suitableCroud = suitableCroud;
	}


}
