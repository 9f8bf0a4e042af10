/*
 * Holds the body of an investment product request: many product attributes plus filter, sort and
 * paging parameters, all kept as strings with plain getters and setters. InvestRequestModel
 * carries one instance as its requestObject, next to an operateType, so the same class can
 * describe a product or ask for a page of products. No method converts, validates or cross-checks
 * anything. Every field starts null and keeps whatever a caller or binder sets, so dates, amounts
 * and page numbers are parsed by the code that reads them.
 */
package com.alveren.standardwealth.bean;

/**
 * Every field has a get/set pair named after it, so JavaBeans-style binders and mappers expose
 * each field as a property with that name. The accessors are not in the same order as the fields.
 */
public class InvestRequestBean {
	private String productName;
	private String productId;
	private String applyPid;
	private String productInvestmentstate;
	private String issuer;
	private String productShortname;
	private String productInvestmenttype;
	private String productIntroduction;
	/**
	 * Kept as text like the other numeric-looking fields, so any arithmetic on it needs a parse
	 * first, and a null or empty value passes through unchanged.
	 */
	private String ybcRatio;
	private String productFeature;
	private String productInvestmentres;
	private String productManagername;
	private String productManager;
	private String productManagerid;
	/**
	 * The promotion start, product start, promotion end and actual promotion end dates are four
	 * separate strings. Nothing here checks their format or that a start comes before an end.
	 */
	private String productPromotionstartdate;
	private String productStartdate;
	private String productPromotionenddate;
	private String productActualpromotionenddate;
	private String productReceiptstype;
	private String productAssettype;
	/**
	 * The scale amounts are text, so a value such as "1,000" or an empty string is stored as is
	 * and must be handled wherever it is parsed.
	 */
	private String productScale;
	private String productSeflcollectscale;
	private String productTimelimit;
	private String productDebttype;
	/**
	 * The spelling productConutdays is part of the property name used by the accessors and by any
	 * name-matched mapping, so renaming the field or its accessors changes the key that binds to
	 * it.
	 */
	private String productConutdays;
	private String productReceiptallocationtype;
	/**
	 * The minimum-purchase and increment amounts are also strings, with no check that they are
	 * positive or that one fits the other.
	 */
	private String productStartbuy;
	private String productAddmoneyunit;
	private String productCommissionfunction;
	private String likeProductSitu;
	private String moneyType;
	private String productAdvantage;
	private String productInvest; // 投资起点
	private String productReview; // 其他要素
	private String bzScore; // 评级
	private String bzType; // 评级机构
	private String managerCompanyIntroduction; // 管理人简介
	private String customerBenefitRate; // 受益率
	private String productSituation; // 增信措施
	private String productDanger;
	private String productDangerMethod;
	private String remark;

	// 分页属性
	private String startOperatorTime;
	/**
	 * Together with startOperatorTime, this bounds a time range as text. Either end may be null,
	 * and nothing here orders the two.
	 */
	private String endOperatorTime;
	/**
	 * The sort column and direction are stored as given, with no default applied here. A null
	 * leaves the choice of order to whatever reads them.
	 */
	private String orderByField;
	private String orderByType;
	/**
	 * Page number and size are strings that the reader must parse. For example, with one-based
	 * pages, currentPage "3" and pageSize "10" select rows 21 to 30. This class fixes neither the
	 * base nor a default.
	 */
	private String currentPage;
	private String pageSize;
	/**
	 * Separate from productId and applyPid. The three are independent strings, and nothing here
	 * keeps them in step.
	 */
	private String pid;
	/**
	 * Holds one string despite the plural name. If it carries several values, the separator is
	 * whatever its writer and reader agree on.
	 */
	private String ids;// 产品投资类型编号

	// 查询产品对象
	public productBean1 product;

	public String getProductInvestmenttype() {
		return productInvestmenttype;
	}

	public void setProductInvestmenttype(String productInvestmenttype) {
		this.productInvestmenttype = productInvestmenttype;
	}

	public String getProductIntroduction() {
		return productIntroduction;
	}

	public void setProductIntroduction(String productIntroduction) {
		this.productIntroduction = productIntroduction;
	}

	/**
	 * Returns the same reference held in the public product field. Callers may also read or
	 * replace that field directly, without this accessor.
	 */
	public productBean1 getProduct() {
		return product;
	}

	/**
	 * Stores the reference as given, so later changes made through that object show through this
	 * bean.
	 */
	public void setProduct(productBean1 product) {
		this.product = product;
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

	public String getManagerCompanyIntroduction() {
		return managerCompanyIntroduction;
	}

	public void setManagerCompanyIntroduction(String managerCompanyIntroduction) {
		this.managerCompanyIntroduction = managerCompanyIntroduction;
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

	public String getYbcRatio() {
		return ybcRatio;
	}

	public void setYbcRatio(String ybcRatio) {
		this.ybcRatio = ybcRatio;
	}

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

	/**
	 * Returns the raw string. A null or malformed list reaches the caller unchanged.
	 */
	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * Returns the text as set. A null or non-numeric value is not replaced by a default here.
	 */
	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * The start and end time getters return strings whose date format is set only by the code that
	 * fills them.
	 */
	public String getStartOperatorTime() {
		return startOperatorTime;
	}

	public void setStartOperatorTime(String startOperatorTime) {
		this.startOperatorTime = startOperatorTime;
	}

	public String getEndOperatorTime() {
		return endOperatorTime;
	}

	public void setEndOperatorTime(String endOperatorTime) {
		this.endOperatorTime = endOperatorTime;
	}

	public String getOrderByField() {
		return orderByField;
	}

	public void setOrderByField(String orderByField) {
		this.orderByField = orderByField;
	}

	/**
	 * Returns the direction exactly as set, so case and spelling depend on the sender.
	 */
	public String getOrderByType() {
		return orderByType;
	}

	public void setOrderByType(String orderByType) {
		this.orderByType = orderByType;
	}

}
