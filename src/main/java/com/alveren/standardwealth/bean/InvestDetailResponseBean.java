/*
 * Holds the full detail of one investment target as flat String properties: product terms, dates,
 * amounts, recommendation lines, and the organisation and its contact. Each value is only stored
 * and returned, with no parsing or validation, so dates, amounts and rates stay text and every
 * unset property reads as null. Several raw codes have a matching Desc property, covering state,
 * type, money type, receipts type, allocation type and invest text, and each of the two is set
 * independently. Instances are reached through InvestDetailResponseModel.product, which
 * InvestDetailResponse carries as its responseObject.
 */
package com.alveren.standardwealth.bean;

/**
 * 标的详情里的结果
 */

public class InvestDetailResponseBean {

    /** 编号 */
    private String sid;
    /** 标的名称 */
    private String productName;
    /** 标的id */
    private String productId;
    /** 申请塞table ID */
    private String applyPid;
    /** 标的 状态 */
    private String productInvestmentstate;
    /** 标的状态描述 */
    private String productInvestmentstateDesc;
    /** 是否是理财还是借款 */
    private String moneyType;
    /** 是否是理财还是借款 */
    private String moneyTypeDesc;
    /** 发行机构 */
    private String issuer;
    /** 标的类型 */
    private String productInvestmenttype;
    /** 标的类型描述 */
    private String productInvestmenttypeDesc;
    /** 标的描述 */
    private String productShortname;
    /** 标的 特性 */
    private String productFeature;
    /** 作用 */
    private String productInvestmentres;
    /** 资产管理机构名称 */
    private String productManagername;
    /** 资产管理 id */
    private String productManager;
    /** 投资策略 推广开始时间 */
    private String productPromotionstartdate;
    /** 投资开始时间 */
    private String productStartdate;
    /** 投资策略结束时间 */
    private String productPromotionenddate;
    /** 实际推广结束时间 审核完成后时间 */
    private String productActualpromotionenddate;
    /** 收益支付类型 */
    private String productReceiptstype;
    /** 收益支付描述 */
    private String ProductReceiptstypeDesc;
    /** 产品类型 */
    private String productAssettype;
    /** 融资标的总规模 */
    private String productScale;
    /** 本次融资规模 */
    private String productSeflcollectscale;
    /** 融资期限单位 */
    private String productTimelimit;
    /** 起息方式 */
    private String productDebttype;
    /** 投资计息天数 */
    private String productConutdays;
    /**收益分配方式*/
    private String productReceiptallocationtype;
    /** 收益分配描述 */
    private String ProductReceiptallocationtypeDesc;
    /** 起投金额 */
    private String productStartbuy;
    /** 递增金额 */
    private String productAddmoneyunit;
    /** 佣金函数 */
    private String productCommissionfunction;
    /**项目描述*/
    private String productInvest;
    /**项目描述解析*/
    private  String productInvestDesc;
    /**独家评审*/
    private String productReview;
    /** 奔走投评级*/
    private String bzScore;
    /**奔走投类型*/
    private String bzType;
    /**客户收益率*/
    private String customerBenefitRate;
    /**标的现状*/
    private String productSituation;
    /** 机构推荐语第一句 */
    private String recomfirst;
    /** 机构推荐语第二句 */
    private String recomsecond;
    /** 风险提示*/
    private String productDanger;
    /**风险控制*/
    private String productDangerMethod;
    /**机构代码*/
    private String orgCode;
    /**机构名称*/
    private String orgName;
    /**机构地址*/
    private String orgAddr;
    /**机构描述*/
    private String orgDesc;
    /**联系人id*/
    private String contactId;
    /**联系人名称*/
    private String contactName;
    /**联系手机*/
    private String contactMobile;
    /**固定电话*/
    private String contactTelephone;
    /**邮件*/
    private String contactEmail;
    /**是否是可预约*/
    private String isappointment;
    /**封面图片*/
    private String coverimgPath;
    /**封面视频*/
    private String covervideoPath;
    /**认证状态*/
    private String authStatus;

    /*融资单位*/
    private String financingCompany;
    /*标的简介*/
    private String productIntroduction;
    /*项目简介*/
    private String projectIntroduction;
    /*抵押物介绍*/
    private String mortgageIntroduction;

    /*承保模式*/
    private String underwritingMode;
    /** 机构推荐语第三句 */
    private String recomthird;
    /**标的亮点*/
    private  String highlight;
    /**
     * Returns the description stored by setMoneyTypeDesc; it is not computed from moneyType, so
     * the two can disagree if only one is set.
     */
    public String getMoneyTypeDesc() {
        return moneyTypeDesc;
    }

    public void setMoneyTypeDesc(String moneyTypeDesc) {
        this.moneyTypeDesc = moneyTypeDesc;
    }

    /**
     * productInvestDesc is a separate value from productInvest and is not parsed from it here.
     */
    public String getProductInvestDesc() {
        return productInvestDesc;
    }

    public void setProductInvestDesc(String productInvestDesc) {
        this.productInvestDesc = productInvestDesc;
    }

    /**
     * The backing field's name starts with a capital letter. Under JavaBeans naming, though,
     * accessor-based tools see the property as productReceiptstypeDesc, taken from this getter and
     * its setter.
     */
    public String getProductReceiptstypeDesc() {
        return ProductReceiptstypeDesc;
    }

    /**
     * No this. is needed because the field ProductReceiptstypeDesc and the parameter
     * productReceiptstypeDesc differ in case, so the plain capitalised name resolves to the field.
     * Renaming the parameter to match the field would make this line assign the parameter to
     * itself.
     */
    public void setProductReceiptstypeDesc(String productReceiptstypeDesc) {
        ProductReceiptstypeDesc = productReceiptstypeDesc;
    }

    /**
     * Same capitalised-field pattern as getProductReceiptstypeDesc; the exposed property name is
     * productReceiptallocationtypeDesc.
     */
    public String getProductReceiptallocationtypeDesc() {
        return ProductReceiptallocationtypeDesc;
    }

    /**
     * The lowercase parameter is what lets the unqualified left-hand side below refer to the
     * capitalised field.
     */
    public void setProductReceiptallocationtypeDesc(
            String productReceiptallocationtypeDesc) {
        ProductReceiptallocationtypeDesc = productReceiptallocationtypeDesc;
    }

    /**
     * This getter sits apart from setSid further down; member order has no effect, and both use
     * the field sid.
     */
    public String getSid() {
        return sid;
    }

    /**
     * Readable form of productInvestmentstate; it holds whatever text the caller put there, not a
     * lookup result.
     */
    public String getProductInvestmentstateDesc() {
        return productInvestmentstateDesc;
    }

    public void setProductInvestmentstateDesc(String productInvestmentstateDesc) {
        this.productInvestmentstateDesc = productInvestmentstateDesc;
    }

    /**
     * Description text for productInvestmenttype, set independently of the raw type value.
     */
    public String getProductInvestmenttypeDesc() {
        return productInvestmenttypeDesc;
    }

    public void setProductInvestmenttypeDesc(String productInvestmenttypeDesc) {
        this.productInvestmenttypeDesc = productInvestmenttypeDesc;
    }

    /**
     * Raw code whose description is kept separately in moneyTypeDesc.
     */
    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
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

    /**
     * Raw state value, returned unchanged; compare it as text, since no enum or number conversion
     * happens here.
     */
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

    /**
     * productManagername and productManager are separate properties, so updating the id does not
     * refresh the name.
     */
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

    /**
     * Dates are stored as strings in whatever format the caller supplied, so ordering or range
     * checks need parsing outside this class.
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

    /**
     * The actual end date is another independent value; nothing here ties it to
     * productPromotionenddate.
     */
    public String getProductActualpromotionenddate() {
        return productActualpromotionenddate;
    }

    public void setProductActualpromotionenddate(
            String productActualpromotionenddate) {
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

    /**
     * Scale amounts are text, so comparing productScale with productSeflcollectscale needs numeric
     * parsing by the caller. As plain strings, "9" compares greater than "10" because '9' sorts
     * after '1'.
     */
    public String getProductScale() {
        return productScale;
    }

    public void setProductScale(String productScale) {
        this.productScale = productScale;
    }

    /**
     * The accessor keeps the field's spelling, so the exposed property is productSeflcollectscale
     * exactly as written.
     */
    public String getProductSeflcollectscale() {
        return productSeflcollectscale;
    }

    public void setProductSeflcollectscale(String productSeflcollectscale) {
        this.productSeflcollectscale = productSeflcollectscale;
    }

    /**
     * Time limit is stored as given text; no unit conversion happens here.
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
     * Day count is a String, so a caller doing interest arithmetic must parse it and decide how to
     * treat null or empty text.
     */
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
     * The minimum amount and productAddmoneyunit are stored separately as text, and no rule
     * linking them or checking an amount against them is applied here.
     */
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
     * Returned as stored text; nothing in this class evaluates it.
     */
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

    /**
     * Kept as text alongside bzType; the two are set independently.
     */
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

    /**
     * Rate text is returned as given, so callers must parse it before any calculation.
     */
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

    /**
     * Organisation fields are independent of issuer and productManagername; setting one does not
     * fill the others.
     */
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

    /**
     * The contact id, name and the three contact channels are separate properties, with no format
     * check on mobile, telephone or email.
     */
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
     * A String rather than a boolean, so callers decide which text means yes; null means it was
     * never set.
     */
    public String getIsappointment() {
        return isappointment;
    }

    public void setIsappointment(String isappointment) {
        this.isappointment = isappointment;
    }

    /**
     * Accessor casing follows the field coverimgPath, so the property name here is coverimgPath,
     * not coverimgpath as in InsuranceResponseData.
     */
    public String getCoverimgPath() {
        return coverimgPath;
    }

    public void setCoverimgPath(String coverimgPath) {
        this.coverimgPath = coverimgPath;
    }

    /**
     * Likewise covervideoPath, with a capital P, differs from covervideopath in
     * InsuranceResponseData, so mappings between the two classes must match names by hand.
     */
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
     * Financing company text is kept apart from orgName; neither is filled from the other.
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

    /**
     * Underwriting mode is stored as plain text with no fixed set of values checked here.
     */
    public String getUnderwritingMode() {
        return underwritingMode;
    }

    public void setUnderwritingMode(String underwritingMode) {
        this.underwritingMode = underwritingMode;
    }

    /**
     * The three recommendation lines are separate properties; nothing joins them, so a caller
     * showing them in order must read all three.
     */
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
     * Highlight text is returned exactly as set, or null if never set.
     */
    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }
}
