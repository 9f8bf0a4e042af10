/*
 * Holds one row of commission awaiting grant as a mutable bean of String fields with plain getters
 * and setters. CommissionResponseModel keeps a list of these in giveCommissionDetails. Money and
 * dates are kept as text with no parsing or checks, so a blank or malformed value passes through
 * untouched.
 */
package com.alveren.standardwealth.model;

public class CommissionData3Bean {
    private String id;// 佣金收入ID
    private String storeKeeperName;//名称
    private String productName;//产品名称
    private String productId; //产品名称ID
    /**
     * Unlike CommissionData2Bean, this row names a customer rather than a shop user, and it adds
     * grant, award and cut amounts.
     */
    private String custName; //客户姓名
    private String grantMoney; //发放金额
    /**
     * The estimated and actual grant dates are independent Strings; nothing links them or requires
     * the actual date to be set.
     */
    private String estimateGrantDate; //预计发放时间
    private String actualGrantDate; //实际发放日期
    private String grantStatusDesc; //发放状态
    /**
     * awardMoney, cutMoney, grantMoney and tradeMoney are never checked against each other, so
     * grantMoney is not derived from the other amounts here; any such total comes from whoever
     * sets it.
     */
    private String awardMoney;//奖励佣金
    private String cutMoney;//扣除佣金
    private String tradeMoney;//交易金额

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreKeeperName() {
        return storeKeeperName;
    }

    public void setStoreKeeperName(String storeKeeperName) {
        this.storeKeeperName = storeKeeperName;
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

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getGrantMoney() {
        return grantMoney;
    }

    public void setGrantMoney(String grantMoney) {
        this.grantMoney = grantMoney;
    }

    public String getEstimateGrantDate() {
        return estimateGrantDate;
    }

    public void setEstimateGrantDate(String estimateGrantDate) {
        this.estimateGrantDate = estimateGrantDate;
    }

    public String getActualGrantDate() {
        return actualGrantDate;
    }

    public void setActualGrantDate(String actualGrantDate) {
        this.actualGrantDate = actualGrantDate;
    }

    public String getGrantStatusDesc() {
        return grantStatusDesc;
    }

    public void setGrantStatusDesc(String grantStatusDesc) {
        this.grantStatusDesc = grantStatusDesc;
    }

    public String getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(String awardMoney) {
        this.awardMoney = awardMoney;
    }

    public String getCutMoney() {
        return cutMoney;
    }

    public void setCutMoney(String cutMoney) {
        this.cutMoney = cutMoney;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }
}
