/*
 * Holds one product-detail reply as mostly String fields, plus BiaoCaiProjectResponseBean for the
 * project terms, BiaoCaiCrmOrgResponseBean for the organization and a list of AttachmentBean. Many
 * fields are declared after their accessors, which Java allows, and every accessor only reads or
 * assigns its field. The one shared state is pType, which two accessor pairs read and write.
 * Nothing validates, parses or links the fields, so every amount, rate and flag comes back exactly
 * as set.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class BiaoCaiResponseBean {
    private String productName;
    /**
     * Despite the is prefix, these hold objects rather than flags. Either may be null, so callers
     * reading nested values must check before dereferencing.
     */
    private BiaoCaiProjectResponseBean isCrmCaProject;
    private BiaoCaiCrmOrgResponseBean isCrmOrgInfo;
    private String isGet;

    public String getRecomFirst() {
        return recomFirst;
    }

    public void setRecomFirst(String recomFirst) {
        this.recomFirst = recomFirst;
    }

    private String recomFirst;


    public String getIsGet() {
        return isGet;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    public BiaoCaiCrmOrgResponseBean getIsCrmOrgInfo() {
        return isCrmOrgInfo;
    }

    public void setIsCrmOrgInfo(BiaoCaiCrmOrgResponseBean isCrmOrgInfo) {
        this.isCrmOrgInfo = isCrmOrgInfo;
    }

    public BiaoCaiProjectResponseBean getIsCrmCaProject() {
        return isCrmCaProject;
    }

    public void setIsCrmCaProject(BiaoCaiProjectResponseBean isCrmCaProject) {
        this.isCrmCaProject = isCrmCaProject;
    }

    /**
     * The list reference is stored and returned directly, so changes made through one holder are
     * seen by every other holder. The list may also be null.
     */
    private List<AttachmentBean> attachment;

    public List<AttachmentBean> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachmentBean> attachment) {
        this.attachment = attachment;
    }


    /**
     * isOpenAccount, isSelf, isGet and isUp are Strings rather than booleans. Callers compare
     * their values with equals and must treat null as unset.
     */
    public String getIsOpenAccount() {
        return isOpenAccount;
    }

    public void setIsOpenAccount(String isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    private String isOpenAccount;

    /**
     * Available balance is held as text, so parse it before any arithmetic; as strings, "900"
     * sorts after "1000".
     */
    public String getAvlBal() {
        return avlBal;
    }

    public void setAvlBal(String avlBal) {
        this.avlBal = avlBal;
    }

    private String avlBal;

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    private String isSelf;

    public String getProductReview() {
        return productReview;
    }

    public void setProductReview(String productReview) {
        this.productReview = productReview;
    }

    private String productReview;

    /**
     * progress is text and is not computed from sumMoney or size here. If both are shown, each
     * must be set separately.
     */
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    private String progress;

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    private String sumMoney;

    public String getCaStatus() {
        return caStatus;
    }

    public void setCaStatus(String caStatus) {
        this.caStatus = caStatus;
    }

    private String caStatus;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    private String productCode;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    private String size;

    public String getDateDue() {
        return dateDue;
    }

    public void setDateDue(String dateDue) {
        this.dateDue = dateDue;
    }

    private String dateDue;

    /**
     * getPType/setPType and getpType/setpType read and write the same pType field, so a value set
     * through either pair is returned by both getters. Under JavaBeans naming, the two pairs
     * expose the property as PType and as pType.
     */
    public String getPType() {
        return pType;
    }

    public void setPType(String ptype) {
        this.pType = ptype;
    }

    private String pType;

    public String getpType() {
        return pType;
    }

    public void setpType(String ptype) {
        this.pType = ptype;
    }

    public String getIsUp() {
        return isUp;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }

    private String isUp;

    /**
     * assetType and assetTypeDesc are separate fields, so changing the type leaves the description
     * unchanged.
     */
    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    private String assetType;

    public String getAssetTypeDesc() {
        return assetTypeDesc;
    }

    public void setAssetTypeDesc(String assetTypeDesc) {
        this.assetTypeDesc = assetTypeDesc;
    }

    private String assetTypeDesc;

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    private String issuer;

    /**
     * The long-text fields from here down to profit are stored as given, with no length limit or
     * trimming.
     */
    public String getRiskControl() {
        return riskControl;
    }

    public void setRiskControl(String riskControl) {
        this.riskControl = riskControl;
    }

    private String riskControl;

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    private String assets;

    public String getFundUse() {
        return fundUse;
    }

    public void setFundUse(String fundUse) {
        this.fundUse = fundUse;
    }

    private String fundUse;

    public String getRelatedParty() {
        return relatedParty;
    }

    public void setRelatedParty(String relatedParty) {
        this.relatedParty = relatedParty;
    }

    private String relatedParty;

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    private String purpose;

    public String getSourceRepayment() {
        return sourceRepayment;
    }

    public void setSourceRepayment(String sourceRepayment) {
        this.sourceRepayment = sourceRepayment;
    }

    private String sourceRepayment;

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    private String profit;
}
