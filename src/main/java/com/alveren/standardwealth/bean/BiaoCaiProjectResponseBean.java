/*
 * Describes a project's terms as Strings: name, credit and repayment text, term unit, amounts,
 * rate, collection window and purchase limits. BiaoCaiResponseBean holds one instance as
 * isCrmCaProject. Every accessor only reads or assigns its field, and nothing relates one field to
 * another.
 */
package com.alveren.standardwealth.bean;

public class BiaoCaiProjectResponseBean {
    private String projectname;
    private String creditdes;
    private String repaymentDesc;
    /**
     * timeLimitUnit and timeLimitUnitDesc are independent, so setting the unit does not refresh
     * its description.
     */
    private String timeLimitUnit;
    /**
     * caAmount and caAnnualizedRate are text, and the rate keeps whatever formatting it had when
     * it was set.
     */
    private String caAmount;
    private String caAnnualizedRate;
    private String timeLimitUnitDesc;
    /**
     * The start-buy, increment and end-buy amounts are separate strings, and nothing here checks
     * one against another. Any comparison needs parsing first, because as text "900" sorts after
     * "1000".
     */
    private String productStartbuy;
    private String incrementAmount;
    /**
     * The collection start and end dates are raw strings in whatever format the caller supplied.
     * They are not parsed or checked for order, so an end date before the start date is stored as
     * it is.
     */
    private String collectStartDate;
    private String collectEndDate;
    private String assetName;
    private String productEndbuy;

    public String getCollectStartDate() {
        return collectStartDate;
    }

    public void setCollectStartDate(String collectStartDate) {
        this.collectStartDate = collectStartDate;
    }

    public String getCollectEndDate() {
        return collectEndDate;
    }

    public void setCollectEndDate(String collectEndDate) {
        this.collectEndDate = collectEndDate;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getCaAmount() {
        return caAmount;
    }

    public void setCaAmount(String caAmount) {
        this.caAmount = caAmount;
    }

    public String getCaAnnualizedRate() {
        return caAnnualizedRate;
    }

    public void setCaAnnualizedRate(String caAnnualizedRate) {
        this.caAnnualizedRate = caAnnualizedRate;
    }

    public String getRepaymentDesc() {
        return repaymentDesc;
    }

    public void setRepaymentDesc(String repaymentDesc) {
        this.repaymentDesc = repaymentDesc;
    }

    public String getCreditdes() {
        return creditdes;
    }

    public void setCreditdes(String creditdes) {
        this.creditdes = creditdes;
    }

    public String getTimeLimitUnit() {
        return timeLimitUnit;
    }

    public void setTimeLimitUnit(String timeLimitUnit) {
        this.timeLimitUnit = timeLimitUnit;
    }

    public String getTimeLimitUnitDesc() {
        return timeLimitUnitDesc;
    }

    public void setTimeLimitUnitDesc(String timeLimitUnitDesc) {
        this.timeLimitUnitDesc = timeLimitUnitDesc;
    }

    public String getProductStartbuy() {
        return productStartbuy;
    }

    public void setProductStartbuy(String productStartbuy) {
        this.productStartbuy = productStartbuy;
    }

    public String getIncrementAmount() {
        return incrementAmount;
    }

    public void setIncrementAmount(String incrementAmount) {
        this.incrementAmount = incrementAmount;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getProductEndbuy() {
        return productEndbuy;
    }

    public void setProductEndbuy(String productEndbuy) {
        this.productEndbuy = productEndbuy;
    }
}
