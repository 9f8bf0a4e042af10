/*
 * Carries the full detail of one insurance product. Beyond the list-level fields, it adds an auth
 * status, an sid, cover image and video paths, a highlight text, an appointment flag and readable
 * descriptions beside several coded fields. productInsuType, recomfirst, recomsecond and
 * productCommissionfunction each have their own Desc field, and each pair is set separately, so
 * the bean never derives one from the other. All fields are Strings stored as given, and null
 * means not set.
 */
package com.alveren.standardwealth.bean;

public class InsuranceDetailResponseBean {

    /**
     * authStatus has no field comment; the class only stores and returns it.
     */
    private String authStatus;

    /**
     * sid is separate from applyPid, and this bean has no productId field, unlike InsuranceBean.
     */
    private String sid;
    private String productName;// 产品名称
    private String applyPid;// 产品申请pid
    private String productState;// 产品状态
    /**
     * salesOrg and issuer are two separate fields with separate accessors, so filling one leaves
     * the other unchanged.
     */
    private String salesOrg;// 产品发行商名
    /**
     * Description text for productInsuType. It is not computed from the code field, so the two can
     * be set to values that do not match.
     */
    private String productInsuTypeDesc;
    private String productInsuType;// 保险类型
    private String productShortname;// 产品简称
    private String productFeature;// 产品特色
    private String insurancePurpose;// 保险目的
    private String insurancePeriod;// 保险期间
    private String recomfirst;// 首推标识
    /**
     * recomfirstDesc has the same field comment as recomfirst but is a separate value. Update both
     * when the flag changes, because no setter keeps them in step.
     */
    private String recomfirstDesc;// 首推标识
    private String recomsecond;// 次推标识
    /**
     * The same pairing applies to the second recommendation flag: recomsecond and recomsecondDesc
     * are stored apart.
     */
    private String recomsecondDesc;// 次推标识
    private String productReview;// 产品评论
    private String productCommissionfunction;// 提成方案
    /**
     * productCommissionfunctionDesc sits beside productCommissionfunction with the same field
     * comment; only its own accessors change it.
     */
    private String productCommissionfunctionDesc;// 提成方案
    private String suitableCroud;// 适合人群
    private String payWay;// 交费方式
    private String insuredLiability;// 保险责任
    private String forInstance;// 案例
    private String claimsDescription;// 理赔说明
    private String commissionRate;// 佣金比例 提成方式
    private String remark;// 备注
    /**
     * coverimgpath and covervideopath hold paths as plain strings, and the bean neither checks nor
     * resolves them.
     */
    private String coverimgpath;// 产品封面
    private String highlight;// 大咖观点
    private String covervideopath;// 产品视频
    /**
     * isappointment is a String, not a boolean, so it keeps whatever form it is set in, and a
     * missing value is null rather than false.
     */
    private String isappointment;// 产品预约
    /**
     * issuer is declared last, but its accessors come right after salesOrg's; field order here
     * does not follow accessor order.
     */
    private String issuer;// 产品发行商

    /**
     * The accessors for the Desc fields come first, ahead of the fields they describe, and each
     * just returns or replaces its field.
     */
    public String getProductInsuTypeDesc() {
        return productInsuTypeDesc;
    }

    public void setProductInsuTypeDesc(String productInsuTypeDesc) {
        this.productInsuTypeDesc = productInsuTypeDesc;
    }

    public String getProductCommissionfunctionDesc() {
        return productCommissionfunctionDesc;
    }

    public void setProductCommissionfunctionDesc(String productCommissionfunctionDesc) {
        this.productCommissionfunctionDesc = productCommissionfunctionDesc;
    }

    public String getRecomfirstDesc() {
        return recomfirstDesc;
    }

    public void setRecomfirstDesc(String recomfirstDesc) {
        this.recomfirstDesc = recomfirstDesc;
    }

    public String getRecomsecondDesc() {
        return recomsecondDesc;
    }

    public void setRecomsecondDesc(String recomsecondDesc) {
        this.recomsecondDesc = recomsecondDesc;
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

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getCovervideopath() {
        return covervideopath;
    }

    public void setCovervideopath(String covervideopath) {
        this.covervideopath = covervideopath;
    }

    public String getIsappointment() {
        return isappointment;
    }

    public void setIsappointment(String isappointment) {
        this.isappointment = isappointment;
    }

    /**
     * authStatus is read and written only through this pair, and there is no default status.
     */
    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

}
