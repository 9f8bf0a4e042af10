/*
 * Holds one commission record as a mutable bean whose fields are all Strings, each with a plain
 * getter and setter and no logic between them. CommissionResponseModel keeps a list of these in
 * commissionDetails, so this class describes one element of that list. Amounts, rates and dates
 * stay as text exactly as they were set. Nothing here parses, checks or rounds them, so any
 * numeric work has to happen in the caller.
 */
package com.alveren.standardwealth.model;

/**
 * 佣金collect bean
 */

public class CommissionData2Bean {
    /**
     * Every field starts as null until its setter runs, so a getter on an unset field returns null
     * rather than an empty string.
     */
    private String id;// 佣金收入ID
    private String storeKeeperName;//名称
    private String productName;//产品名称
    private String productId; //产品名称ID
    private String shopUserName; //店长
    private String tradeMoney; //交易金额
    private String tradeDate; //交易日期
    private String commission; //佣金
    /**
     * resourceCode, ybcRatio, commissionRate, ybcMoney, ocCommissionRate and userName have no
     * inline comment; like the fields above, they are plain Strings passed through unchanged.
     */
    private String resourceCode;
    private String ybcRatio;
    /**
     * Rates are Strings, so a value such as "0.5" and one such as "50%" are both stored as given;
     * which form arrives depends on whoever fills the bean.
     */
    private String commissionRate;
    private String ybcMoney;
    private String ocCommissionRate;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOcCommissionRate() {
        return ocCommissionRate;
    }

    public void setOcCommissionRate(String ocCommissionRate) {
        this.ocCommissionRate = ocCommissionRate;
    }

    public String getYbcMoney() {
        return ybcMoney;
    }

    public void setYbcMoney(String ybcMoney) {
        this.ybcMoney = ybcMoney;
    }

    public String getYbcRatio() {
        return ybcRatio;
    }

    public void setYbcRatio(String ybcRatio) {
        this.ybcRatio = ybcRatio;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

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

    public String getShopUserName() {
        return shopUserName;
    }

    public void setShopUserName(String shopUserName) {
        this.shopUserName = shopUserName;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }
}
