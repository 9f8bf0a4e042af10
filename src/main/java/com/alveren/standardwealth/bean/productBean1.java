/*
 * Holds one product's details as plain String properties, each read and written directly by its
 * own getter and setter with no checks or conversion. Rates, amounts, dates, scales and flags all
 * stay as text, so parsing, formatting and range checks fall to callers. No field has an
 * initializer, so every getter returns null until its setter has run. The class defines no equals
 * or hashCode, so two beans holding equal values are still distinct objects.
 */
package com.alveren.standardwealth.bean;

/**
 * 该类是针对产品接口的信息管理
 */

public class productBean1 {

	/**
	 * 产品总信息
	 */
	
	/**
	 * 产品类型
	 */
	private String productInvestmenttype;
	/**
	 * 此信息只SDK做弹出页面统计用
	 */
	private String  remark;
	/**
	 * SDK使用记录产品价格类型
	 */
	private String  moneyType;
	/**
	 * 经理ID
	 */
	private String  productManagerid;
	/**
	 * 删除标识只用于SDK
	 */
	private String likeProductSitu;
	/**
	 * 产品简介
	 * @return
	 */
	private String productIntroduction;
	public String getProductIntroduction() {
	    return productIntroduction;
	}
	public void setProductIntroduction(String productIntroduction) {
	    this.productIntroduction = productIntroduction;
	}
	/**
	 * 产品名称
	 */
	private String productName;
	public String getProductName() {
	    return productName;
	}
	public void setProductName(String productName) {
	    this.productName = productName;
	}
	/**
	 * 产品编码ID
	 */
	private String productId;
	/**
	 * The id is a String, so callers comparing products must call equals on this value rather than
	 * compare the beans themselves.
	 */
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	/**
	 * 渠道编码ID
	 */
	private String applyPid;
	/**
	 * 交易类型是否有效日
	 */
	private String  productInvestmentstate;
	/**
	 * Whether a day counts as a valid trading day is only carried here as text; any check against
	 * it happens in the caller.
	 */
	public String getProductInvestmentstate() {
	    return productInvestmentstate;
	}
	public void setProductInvestmentstate(String productInvestmentstate) {
	    this.productInvestmentstate = productInvestmentstate;
	}
	/**
	 * These accessors for applyPid sit apart from its declaration, after those of
	 * productInvestmentstate, but they read and write that field directly.
	 */
	public String getApplyPid() {
		return applyPid;
	}
	public void setApplyPid(String applyPid) {
		this.applyPid = applyPid;
	}
	/**
	 * 发行人
	 */
	private String issuer;
	public String getIssuer() {
	    return issuer;
	}
	public void setIssuer(String issuer) {
	    this.issuer = issuer;
	}
	/**
	 * 产品简称
	 * @return
	 */
	private String productShortname;
	public String getProductShortname() {
	    return productShortname;
	}
	public void setProductShortname(String productShortname) {
	    this.productShortname = productShortname;
	}
	/**
	 * 产品特点
	 */
	private String productFeature;
	public String getProductFeature() {
	    return productFeature;
	}
	public void setProductFeature(String productFeature) {
	    this.productFeature = productFeature;
	}
	/**
	 * 预计年化收益率
	 */
	private String productInvestmentres;
	/**
	 * The expected annualized yield is kept as text, so "6.5" and "6.5%" both pass through
	 * unchanged; callers computing with it must parse it and handle null or non-numeric values.
	 */
	public String getProductInvestmentres() {
	    return productInvestmentres;
	}
	public void setProductInvestmentres(String productInvestmentres) {
	    this.productInvestmentres = productInvestmentres;
	}
	/**
	 * 管理人
	 * 
	 * @return
	 */
	private String productManagername;
	public String getProductManagername() {
	    return productManagername;
	}
	public void setProductManagername(String productManagername) {
	    this.productManagername = productManagername;
	}
	/**
	 *管理人公司名称
	 * @return
	 */
	private String productManager;
	/**
	 * Per their field comments, productManager holds the manager's company name and
	 * productManagername holds the manager; they are set separately and nothing keeps them
	 * consistent.
	 */
	public String getProductManager() {
	    return productManager;
	}
	public void setProductManager(String productManager) {
	    this.productManager = productManager;
	}
	/**
	 * 起息日
	 */
	private String productPromotionstartdate;
	/**
	 * 兑付日
	 */
	private String productStartdate;
	/**
	 * 申购截止日期
	 */
	private String productPromotionenddate;
	/**
	 *所属类型
	 * @return
	 */
	private String productAssettype;
	/**
	 * 安全等级
	 */
	private String bzScore;
	/**
	 * 安全类型
	 */
	private String bzType;
	/**
	 * 风险等级
	 * @return
	 */
	private String productReview;
	/**
	 * 提示信息
	 */
	
	private String productActualpromotionenddate;
	/**
	 * The value date, redemption date and subscription deadline are unparsed strings, so ordering
	 * or comparing them needs the caller to parse them in a known format.
	 */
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
	public void setProductActualpromotionenddate(
		String productActualpromotionenddate) {
	    this.productActualpromotionenddate = productActualpromotionenddate;
	}
	/**
	 * 产品类别
	 */
	private String productReceiptstype;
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
	/**
	 * 产品规模、募集规模、自管规模
	 */
	private String  productScale;
	/**
	 * productSeflcollectscale shares the scale comment above with productScale; both are text with
	 * no unit, and setting one leaves the other untouched.
	 */
	private String  productSeflcollectscale; 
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
	/**
	 * 封闭期
	 */
	private String  productTimelimit;
	/**
	 * 投资类型
	 */
	private String productDebttype;
	/**
	 * The closed period is text with no unit attached, so this bean does not record whether it
	 * counts days or months.
	 */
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
	/**
	 * 起息天数、递增循环类型
	 */
	private String productConutdays;
	/**
	 * Grouped under one comment with productConutdays, but the two values are stored independently
	 * and neither is derived from the other.
	 */
	private String productReceiptallocationtype;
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
	/**
	 * 起投金额 单位
	 */
	private String productStartbuy;
	/**
	 * Per the shared comment above, productStartbuy holds the minimum investment and this field
	 * its unit; nothing here combines or converts them, so callers read both.
	 */
	private String productAddmoneyunit;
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
	 * 管理费
	 * @return
	 */
	private String productCommissionfunction;
	
	public String getProductCommissionfunction() {
	    return productCommissionfunction;
	}
	public void setProductCommissionfunction(String productCommissionfunction) {
	    this.productCommissionfunction = productCommissionfunction;
	}
	/**
	 * 投资范围
	 */
	private String productInvest;
	public String getProductInvest() {
	    return productInvest;
	}
	public void setProductInvest(String productInvest) {
	    this.productInvest = productInvest;
	}
	/**
	 * productAdvantage has no comment of its own; its getter and setter sit at the end of the
	 * class.
	 */
	private String productAdvantage;
	/**
	 * 市场风险等级
	 */
	public String getProductReview() {
		return productReview;
	}
	public void setProductReview(String productReview) {
		this.productReview = productReview;
	}
	/**
	 * 安全等级
	 */
	public String getBzScore() {
		return bzScore;
	}
	public void setBzScore(String bzScore) {
		this.bzScore = bzScore;
	}
	/**
	 * 安全类型
	 */
	public String getBzType() {
		return bzType;
	}
	public void setBzType(String bzType) {
		this.bzType = bzType;
	}
	/**
	 * 管理人简介
	 * @return
	 */
	private String managerCompanyIntroduction;
	public String getManagerCompanyIntroduction() {
	    return managerCompanyIntroduction;
	}
	public void setManagerCompanyIntroduction(String managerCompanyIntroduction) {
	    this.managerCompanyIntroduction = managerCompanyIntroduction;
	}

	
	/**
	 * customerBenefitRate has no comment; like the yield field it is text, so any rate arithmetic
	 * needs parsing first.
	 */
	private String customerBenefitRate;
	public String getCustomerBenefitRate() {
	    return customerBenefitRate;
	}
	public void setCustomerBenefitRate(String customerBenefitRate) {
	    this.customerBenefitRate = customerBenefitRate;
	}
/**
 * 产品状况
 */	
	private String productSituation;
	public String getProductSituation() {
	    return productSituation;
	}
	public void setProductSituation(String productSituation) {
	    this.productSituation = productSituation;
	}
	/**
	 * 产品风险
	 */
	private String productDanger;
	public String getProductDanger() {
	    return productDanger;
	}
	public void setProductDanger(String productDanger) {
	    this.productDanger = productDanger;
	}
	
	/**
	 * 产品风险措施
	 */
	private String productDangerMethod;
	public String getProductDangerMethod() {
	    return productDangerMethod;
	}
	public void setProductDangerMethod(String productDangerMethod) {
	    this.productDangerMethod = productDangerMethod;
	}
	/**
	 * 产品类型
	 */
	public String getProductInvestmenttype() {
		return productInvestmenttype;
	}
	public void setProductInvestmenttype(String productInvestmenttype) {
		this.productInvestmenttype = productInvestmenttype;
	}
	/**
	 * 针对于统计存储
	 */

	public String getRemark() {
	    return remark;
	}
	public void setRemark(String remark) {
	    this.remark = remark;
	}
	public String getMoneyType() {
	    return moneyType;
	}
	public void setMoneyType(String moneyType) {
	    this.moneyType = moneyType;
	}
	public String getProductManagerid() {
	    return productManagerid;
	}
	public void setProductManagerid(String productManagerid) {
	    this.productManagerid = productManagerid;
	}
	
	/**
	 * 月末带息
	 */
	private String ybcRatio;
	/**
	 * The month-end interest value is text like the other rates, so callers parse it before any
	 * calculation.
	 */
	public String getYbcRatio() {
		return ybcRatio;
	}
	public void setYbcRatio(String ybcRatio) {
		this.ybcRatio = ybcRatio;
	}
	/**
	 * The deletion marker is a String, not a boolean, so which value means deleted is decided by
	 * the SDK code that reads it.
	 */
	public String getLikeProductSitu() {
	    return likeProductSitu;
	}
	public void setLikeProductSitu(String likeProductSitu) {
	    this.likeProductSitu = likeProductSitu;
	}
	public String getProductAdvantage() {
	    return productAdvantage;
	}
	public void setProductAdvantage(String productAdvantage) {
	    this.productAdvantage = productAdvantage;
	}
	
	
}
