/*
 * Carries one product's details back to a client. Besides the product attributes, it holds
 * organisation and contact fields, cover media paths, recommendation slots, and two code fields
 * paired with display descriptions. All fields are strings with plain accessors, set and read
 * without checks. The class is Serializable with a fixed version id, so instances can be written
 * through Java serialization.
 */
package com.alveren.standardwealth.bean;

import java.io.Serializable;

public class InvestResponseData implements Serializable {
	/**
	 * Fixed at 1L. Java serialization compares only this value, so after fields are added or
	 * removed, older streams still load: fields the stream lacks are left null and fields the
	 * class lacks are dropped.
	 */
	private static final long serialVersionUID = 1L;
	private String sid;
	private String productName; // 产品名称
	private String productId; // 产品编号
	private String applyPid;
	/**
	 * The product-state and investment-type codes here have matching Desc fields at the end of the
	 * field list.
	 */
	private String productInvestmentstate; // 产品状态
	private String issuer; // 发行人
	private String productShortname; // 产品简称
	private String productInvestmenttype; // 产品投资类型
	private String productFeature;
	private String productIntroduction; // 产品简介
	/**
	 * The project and guarantee introductions appear only on this class, not on InvestRequestBean,
	 * so nothing in the request can fill them by matching names.
	 */
	private String projectIntroduction; // 项目简介
	private String mortgageIntroduction; // 担保简介
	private String underwritingMode; // 承销商

	private String productInvestmentres; // 募集规模
	private String productManagername; // 管理人
	private String productManager; // 投资顾问
	private String productPromotionstartdate; // 推介期间开始日期
	private String productStartdate; // 产品成立日
	/**
	 * Kept apart from the actual promotion end date on the next line. Nothing here compares the
	 * two or keeps them in step.
	 */
	private String productPromotionenddate;
	private String productActualpromotionenddate; // 实际推介结束日期
	private String productReceiptstype; // 发起机构
	private String productAssettype; // 基础资产类型
	private String productScale; // 产品规模
	/**
	 * Spelled the same as in InvestRequestBean, including productSeflcollectscale and
	 * productConutdays, so name-based copying between the two classes lines up only while both
	 * keep these spellings.
	 */
	private String productSeflcollectscale; // 自筹规模
	private String productTimelimit;
	private String productDebttype; // 产品债项评级
	private String productConutdays; // 计息天数
	private String productReceiptallocationtype; // 收益分配方式
	private String productStartbuy; // 投资起点
	private String productCommissionfunction; // 申赎选项
	private String productInvest; // 投资起点
	private String productReview;

	private String bzScore; // 评级
	private String bzType; // 评级机构
	private String customerBenefitRate; // 受益率
	private String productSituation; // 增信措施
	private String productDanger; // 政策风险
	private String productDangerMethod; // 风险管理方案

	/**
	 * The organisation and contact details sit flat on the product record rather than in a nested
	 * object, so one instance holds exactly one organisation and one contact.
	 */
	private String orgCode;
	private String orgName;
	private String orgAddr;
	private String orgDesc;
	private String contactId;
	private String contactName;
	private String contactMobile;
	private String contactTelephone;
	private String contactEmail;
	/**
	 * A string rather than a boolean. Which values mean yes is decided by whoever fills it.
	 */
	private String isappointment;
	/**
	 * The image and video paths are stored as text. Nothing here resolves them or checks that the
	 * files exist.
	 */
	private String coverimgPath;
	private String covervideoPath;
	/**
	 * A status kept as text with no description companion, unlike the two Desc fields below.
	 */
	private String authStatus;
	/**
	 * Three fixed slots rather than a list, so a fourth recommendation would need a new field and
	 * another accessor pair.
	 */
	private String recomfirst;
	private String recomsecond;
	private String recomthird;
	private String highlight;
	private String financingCompany;
	private String moneyType;

	/**
	 * Display text paired with the productInvestmenttype and productInvestmentstate codes. The
	 * class never derives one from the other, so whoever builds the response must set both, or the
	 * description stays null.
	 */
	private String productInvestmenttypeDesc;
	private String productInvestmentstateDesc;

	public String getProductInvestmentstateDesc() {
		return productInvestmentstateDesc;
	}

	public void setProductInvestmentstateDesc(String productInvestmentstateDesc) {
		this.productInvestmentstateDesc = productInvestmentstateDesc;
	}

	public String getProductInvestmenttypeDesc() {
		return productInvestmenttypeDesc;
	}

	public void setProductInvestmenttypeDesc(String productInvestmenttypeDesc) {
		this.productInvestmenttypeDesc = productInvestmenttypeDesc;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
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

	public String getApplyPid() {
		return applyPid;
	}

	public void setApplyPid(String applyPid) {
		this.applyPid = applyPid;
	}

	public String getProductInvestmentstate() {
		return productInvestmentstate;
	}

	public void setProductInvestmentstate(String productInvestmentstate) {
		this.productInvestmentstate = productInvestmentstate;
	}

	public String getIssuer() {
		return issuer;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getProductInvestmenttype() {
		return productInvestmenttype;
	}

	public void setProductInvestmenttype(String productInvestmenttype) {
		this.productInvestmenttype = productInvestmenttype;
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

	public String getProductInvestmentres() {
		return productInvestmentres;
	}

	public void setProductInvestmentres(String productInvestmentres) {
		this.productInvestmentres = productInvestmentres;
	}

	public String getProductManagername() {
		return productManagername;
	}

	public void setProductManagername(String productManagername) {
		this.productManagername = productManagername;
	}

	public String getProductManager() {
		return productManager;
	}

	public void setProductManager(String productManager) {
		this.productManager = productManager;
	}

	public String getProductPromotionstartdate() {
		return productPromotionstartdate;
	}

	public void setProductPromotionstartdate(String productPromotionstartdate) {
		this.productPromotionstartdate = productPromotionstartdate;
	}

	public String getProductStartdate() {
		return productStartdate;
	}

	public void setProductStartdate(String productStartdate) {
		this.productStartdate = productStartdate;
	}

	public String getProductPromotionenddate() {
		return productPromotionenddate;
	}

	public void setProductPromotionenddate(String productPromotionenddate) {
		this.productPromotionenddate = productPromotionenddate;
	}

	public String getProductActualpromotionenddate() {
		return productActualpromotionenddate;
	}

	public void setProductActualpromotionenddate(String productActualpromotionenddate) {
		this.productActualpromotionenddate = productActualpromotionenddate;
	}

	public String getProductReceiptstype() {
		return productReceiptstype;
	}

	public void setProductReceiptstype(String productReceiptstype) {
		this.productReceiptstype = productReceiptstype;
	}

	public String getProductAssettype() {
		return productAssettype;
	}

	public void setProductAssettype(String productAssettype) {
		this.productAssettype = productAssettype;
	}

	public String getProductScale() {
		return productScale;
	}

	public void setProductScale(String productScale) {
		this.productScale = productScale;
	}

	public String getProductSeflcollectscale() {
		return productSeflcollectscale;
	}

	public void setProductSeflcollectscale(String productSeflcollectscale) {
		this.productSeflcollectscale = productSeflcollectscale;
	}

	public String getProductTimelimit() {
		return productTimelimit;
	}

	public void setProductTimelimit(String productTimelimit) {
		this.productTimelimit = productTimelimit;
	}

	public String getProductDebttype() {
		return productDebttype;
	}

	public void setProductDebttype(String productDebttype) {
		this.productDebttype = productDebttype;
	}

	public String getProductConutdays() {
		return productConutdays;
	}

	public void setProductConutdays(String productConutdays) {
		this.productConutdays = productConutdays;
	}

	public String getProductReceiptallocationtype() {
		return productReceiptallocationtype;
	}

	public void setProductReceiptallocationtype(String productReceiptallocationtype) {
		this.productReceiptallocationtype = productReceiptallocationtype;
	}

	public String getProductStartbuy() {
		return productStartbuy;
	}

	public void setProductStartbuy(String productStartbuy) {
		this.productStartbuy = productStartbuy;
	}

	public String getProductAddmoneyunit() {
		return productAddmoneyunit;
	}

	public void setProductAddmoneyunit(String productAddmoneyunit) {
		this.productAddmoneyunit = productAddmoneyunit;
	}

	/**
	 * Declared after its accessors. Java allows field declarations anywhere in the class body, and
	 * this field behaves like the others: it starts null and is serialized with them.
	 */
	private String productAddmoneyunit; // 递增金额

	public String getProductCommissionfunction() {
		return productCommissionfunction;
	}

	public void setProductCommissionfunction(String productCommissionfunction) {
		this.productCommissionfunction = productCommissionfunction;
	}

	public String getProductInvest() {
		return productInvest;
	}

	public void setProductInvest(String productInvest) {
		this.productInvest = productInvest;
	}

	public String getProductReview() {
		return productReview;
	}

	public void setProductReview(String productReview) {
		this.productReview = productReview;
	}

	public String getBzScore() {
		return bzScore;
	}

	public void setBzScore(String bzScore) {
		this.bzScore = bzScore;
	}

	public String getBzType() {
		return bzType;
	}

	public void setBzType(String bzType) {
		this.bzType = bzType;
	}

	public String getCustomerBenefitRate() {
		return customerBenefitRate;
	}

	public void setCustomerBenefitRate(String customerBenefitRate) {
		this.customerBenefitRate = customerBenefitRate;
	}

	public String getProductSituation() {
		return productSituation;
	}

	public void setProductSituation(String productSituation) {
		this.productSituation = productSituation;
	}

	public String getProductDanger() {
		return productDanger;
	}

	public void setProductDanger(String productDanger) {
		this.productDanger = productDanger;
	}

	public String getProductDangerMethod() {
		return productDangerMethod;
	}

	public void setProductDangerMethod(String productDangerMethod) {
		this.productDangerMethod = productDangerMethod;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgAddr() {
		return orgAddr;
	}

	public void setOrgAddr(String orgAddr) {
		this.orgAddr = orgAddr;
	}

	public String getOrgDesc() {
		return orgDesc;
	}

	public void setOrgDesc(String orgDesc) {
		this.orgDesc = orgDesc;
	}

	public String getContactId() {
		return contactId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public String getContactTelephone() {
		return contactTelephone;
	}

	public void setContactTelephone(String contactTelephone) {
		this.contactTelephone = contactTelephone;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	/**
	 * Returns the stored text unchanged, so callers must apply their own rule for what counts as
	 * true.
	 */
	public String getIsappointment() {
		return isappointment;
	}

	public void setIsappointment(String isappointment) {
		this.isappointment = isappointment;
	}

	public String getCoverimgPath() {
		return coverimgPath;
	}

	public void setCoverimgPath(String coverimgPath) {
		this.coverimgPath = coverimgPath;
	}

	public String getCovervideoPath() {
		return covervideoPath;
	}

	public void setCovervideoPath(String covervideoPath) {
		this.covervideoPath = covervideoPath;
	}

	public String getAuthStatus() {
		return authStatus;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	/**
	 * Like every other accessor here, returns the stored string unchanged, or null if it was never
	 * set.
	 */
	public String getFinancingCompany() {
		return financingCompany;
	}

	public void setFinancingCompany(String financingCompany) {
		this.financingCompany = financingCompany;
	}

	public String getProductIntroduction() {
		return productIntroduction;
	}

	public void setProductIntroduction(String productIntroduction) {
		this.productIntroduction = productIntroduction;
	}

	public String getProjectIntroduction() {
		return projectIntroduction;
	}

	public void setProjectIntroduction(String projectIntroduction) {
		this.projectIntroduction = projectIntroduction;
	}

	public String getMortgageIntroduction() {
		return mortgageIntroduction;
	}

	public void setMortgageIntroduction(String mortgageIntroduction) {
		this.mortgageIntroduction = mortgageIntroduction;
	}

	public String getUnderwritingMode() {
		return underwritingMode;
	}

	public void setUnderwritingMode(String underwritingMode) {
		this.underwritingMode = underwritingMode;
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

	/**
	 * The last accessor pair. It stores and returns the highlight text as given, with no trimming
	 * or length limit.
	 */
	public String getHighlight() {
		return highlight;
	}

	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

}
