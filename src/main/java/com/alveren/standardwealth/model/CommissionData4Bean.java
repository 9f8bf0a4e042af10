/*
 * Holds one row of granted commission as a mutable bean of String fields with plain getters and
 * setters, kept in CommissionResponseModel's giveDetails list. Its fields nearly match
 * CommissionData3Bean, but it drops the store keeper name and adds addDeductMoney. Values are
 * stored exactly as set, with no parsing, defaults or validation.
 */
package com.alveren.standardwealth.model;

public class CommissionData4Bean {
    private String id;// 佣金收入ID
    private String productName; //产品名称
    private String productId; //产品名称ID
    /**
     * A single String that can hold a positive or a negative adjustment as text; any sign it
     * carries is not interpreted here.
     */
    private String addDeductMoney; //加减佣金
    private String custName;// 客户名称
    private String estimateGrantDate; //预计发放时间
    /**
     * Both grant dates are plain text with no format or ordering rule, so the actual date is not
     * required to follow the estimated one.
     */
    private String actualGrantDate;//实际发放时间
    private String grantStatusDesc;//发放状态
    private String awardMoney;//奖励佣金
    private String cutMoney;//扣除佣金
    private String tradeMoney;//交易金额
    /**
     * Nothing ties grantMoney to tradeMoney, awardMoney, cutMoney or addDeductMoney; each value is
     * set and read on its own.
     */
    private String grantMoney;//发放金额

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAddDeductMoney() {
        return addDeductMoney;
    }

    public void setAddDeductMoney(String addDeductMoney) {
        this.addDeductMoney = addDeductMoney;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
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

    public String getGrantMoney() {
        return grantMoney;
    }

    public void setGrantMoney(String grantMoney) {
        this.grantMoney = grantMoney;
    }
}
