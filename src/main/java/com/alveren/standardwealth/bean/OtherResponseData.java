/*
 * One row of "other"-category product data. Every field here also appears, under the same name, in
 * OtherDetailResponseBean. This class lacks the detail bean's attachments, booking figures,
 * commission and start-amount descriptions, and recommendation levels. All values are Strings,
 * with plain getters and setters that copy nothing and check nothing. Any field not set stays
 * null.
 */
package com.alveren.standardwealth.bean;

public class OtherResponseData {
    private String productName;// 产品名称
    private String productId;// 产品编码

    /**
     * The raw state value. Its readable form lives separately in productStateDesc, and the setters
     * do not keep the two in step.
     */
    private String productState;// 产品状态
    private String salesOrg;// 所属机构
    /**
     * The price stays text from end to end. Callers must parse it themselves, and they must allow
     * for null or a non-numeric string.
     */
    private String productPrice;// 产品单价
    private String productOtherType;// 其他分类
    private String productIntroduction;// 产品介绍

    private String productFeature;// 产品特色
    /**
     * The existing note says the meaning of this value changes with the product kind. Nothing in
     * this class records which kind applies, so readers must know that from elsewhere.
     */
    private String productCode;// 意健险：中文编码 金融类初始化：中文编码 房产：产品类型 基金：产品类型
    private String productShortname;// 产品简称
    private String productCommissionfunction;// 佣金分级
    private String productReview;// 合规说明
    /**
     * The path is stored exactly as given. No joining, normalising or existence check happens
     * here.
     */
    private String coverimgpath;// 封面图片保存路径

    private String remark;// 备注
    /**
     * Display text for productState. It is filled independently of that field and is never
     * computed from it.
     */
    private String productStateDesc;
    /**
     * The sequence number is a String. Nothing in this class assigns it, orders it, or checks it
     * for duplicates.
     */
    private String sid;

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
}
