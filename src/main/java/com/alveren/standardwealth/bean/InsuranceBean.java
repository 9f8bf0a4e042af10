/*
 * Describes one insurance product as flat text fields: identity, state, issuer, type, features,
 * coverage terms, payment way, claims notes and commission details. Every field is a String with a
 * plain getter and setter, so codes and flags such as productState, recomfirst and recomsecond are
 * stored as given, with no check against allowed values. Unlike InsuranceDetailResponseBean, it
 * carries productId but has none of the description, media, appointment or auth fields.
 */
package com.alveren.standardwealth.bean;

public class InsuranceBean {
    private String productName;// 产品名称
    /**
     * productId and applyPid are separate fields, and setting one does not fill the other.
     */
    private String productId;// 产品id
    private String applyPid;// 产品申请pid
    private String productState;// 产品状态
    private String issuer;// 产品发行商
    /**
     * productInsuType holds the type as given. This class has no matching description field,
     * unlike the detail bean.
     */
    private String productInsuType;// 保险类型
    private String productShortname;// 产品简称
    private String productFeature;// 产品特色
    private String insurancePurpose;// 保险目的
    /**
     * insurancePeriod is free text; no unit or range is enforced, so any string, empty or null, is
     * kept.
     */
    private String insurancePeriod;// 保险期间
    /**
     * recomfirst and recomsecond are independent flags, and the bean does not stop both being set
     * on one product.
     */
    private String recomfirst;// 首推标识
    private String recomsecond;// 次推标识
    private String productReview;// 产品评论
    /**
     * productCommissionfunction and commissionRate are held separately; nothing here derives one
     * from the other or keeps them consistent.
     */
    private String productCommissionfunction;// 提成规则
    /**
     * The name suitableCroud is built into getSuitableCroud and setSuitableCroud, so it fixes the
     * bean property name; renaming it changes that name.
     */
    private String suitableCroud;// 适合人群
    /**
     * payWay has no default, so it stays null when never set.
     */
    private String payWay;// 交费方式
    private String insuredLiability;// 保险责任
    private String forInstance;// 案例
    private String claimsDescription;// 理赔说明
    private String commissionRate;// 佣金比例 提成方式
    private String remark;// 备注

    public String getProductName() {
        return productName;
    }

    /**
     * Each setter takes any String, null included, and overwrites the previous value without
     * merging.
     */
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
}
