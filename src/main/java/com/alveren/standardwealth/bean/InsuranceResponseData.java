/*
 * Holds one insurance product's display data as a flat set of String properties. Each property is
 * read and written through a plain getter and setter pair, with no checks or conversion. Every
 * field starts as null and stays null until its setter runs. Setters keep whatever value they are
 * given, including null or empty strings. Coded values such as the product state and insurance
 * type sit beside separate description fields, and nothing links the two, so whoever fills the
 * object must set both.
 */
package com.alveren.standardwealth.bean;

/**
 * No constructor is declared, so the implicit no-argument one creates an empty instance that
 * callers or tools then populate through the setters.
 */
public class InsuranceResponseData {
    /**
     * Kept apart from productId; the two have independent setters and nothing here keeps them
     * consistent.
     */
    private String sid;
    /** 保险名称 */
    private String productName;
    private String productId;
    /**
     * Stored as text like every other identifier here, so any numeric comparison must parse it
     * first.
     */
    private String applyPid;
    /**
     * Raw state value; its readable form lives in productStateDesc and is never derived from it
     * here.
     */
    private String productState;
    /** 发行机构 */
    private String salesOrg;
    /**
     * Independent of salesOrg; setting one leaves the other untouched.
     */
    private String issuer;
    /**
     * Raw type value paired with productInsuTypeDesc, which must be set on its own.
     */
    private String productInsuType;
    private String productShortname;
    private String productFeature;
    private String insurancePurpose;
    /** 项目期限 */
    private String insurancePeriod;

    /** 机构推荐语第一句 */
    private String recomfirst;

    /** 机构推荐语第二句 */
    private String recomsecond;

    /** 独家评审 */
    private String productReview;

    /** 佣金函数 */
    private String productCommissionfunction;

    /**适用人群*/
    private String suitableCroud;

    /** 还款方式 */
    private String payWay;

    private String insuredLiability;

    private String forInstance;
    /** 理赔说明 */
    private String claimsDescription;
    /**佣金费率 */
    private String commissionRate;
    /**备注信息*/
    private  String remark;

    /**封面图片*/
    private String coverimgpath;
    /**保险视频*/
    private String covervideopath;
    /**保险高亮显示*/
    private String highlight;

    /**
     * Descriptive text for productState; it reads as null until its own setter is called, even
     * when productState is already set.
     */
    private String productStateDesc;
    private String productInsuTypeDesc;
    /**推荐语第三句*/
    private String recomthird;
    /**是否可预约*/
    private String isappointment;
    /**认证状态*/
    private String authStatus;

    /**
     * Returns exactly what setProductInsuTypeDesc last stored, or null if that setter was never
     * called.
     */
    public String getProductInsuTypeDesc() {
        return productInsuTypeDesc;
    }

    public void setProductInsuTypeDesc(String productInsuTypeDesc) {
        this.productInsuTypeDesc = productInsuTypeDesc;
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

    public String getInsurancePurpose() {
        return insurancePurpose;
    }

    public void setInsurancePurpose(String insurancePurpose) {
        this.insurancePurpose = insurancePurpose;
    }

    /**
     * Period is free text, so any unit or numeric handling belongs to the caller.
     */
    public String getInsurancePeriod() {
        return insurancePeriod;
    }

    public void setInsurancePeriod(String insurancePeriod) {
        this.insurancePeriod = insurancePeriod;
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

    /**
     * Returns the stored text unevaluated; nothing here computes a commission from it or from
     * commissionRate.
     */
    public String getProductCommissionfunction() {
        return productCommissionfunction;
    }

    public void setProductCommissionfunction(String productCommissionfunction) {
        this.productCommissionfunction = productCommissionfunction;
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

    /**
     * Rate is kept as text, so callers doing arithmetic must parse it and handle null or
     * non-numeric values themselves.
     */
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

    /**
     * Path text is returned as stored; this class neither checks nor resolves it. The lowercase
     * spelling makes the property name coverimgpath.
     */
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

    public String getRecomthird() {
        return recomthird;
    }

    public void setRecomthird(String recomthird) {
        this.recomthird = recomthird;
    }

    /**
     * Returned as a String rather than a boolean, so callers decide which values count as yes;
     * null means it was never set.
     */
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
}
