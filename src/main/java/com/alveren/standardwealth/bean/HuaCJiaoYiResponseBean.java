/*
 * Holds the result of one purchase order as text: the funds left after the buy, order status,
 * apply date and time, order type, product, amount, shares, fee, processing flag, product type and
 * payment method. Every value, amounts included, is a String, so the bean does no parsing,
 * rounding or validation; callers convert as needed. Each field starts null and changes only
 * through its setter.
 */
package com.alveren.standardwealth.bean;

public class HuaCJiaoYiResponseBean {
    /**
     * CBalance and MEntrustStatus start with two capitals, and under JavaBeans naming getCBalance
     * and getMEntrustStatus map back to exactly these names. Renaming either the field or its
     * accessor changes the derived property name.
     */
    private String CBalance;// 本次买入后剩余资金
    private String MEntrustStatus;// 委托状态
    private String currDate;// 申请日期
    private String currTime;// 申请时间
    private String businessFlag;// 委托类型
    private String codesimpleName;// 产品名称
    private String balance;// 委托金额
    private String shares;// 委托份额
    private String fareSx;// 手续费
    private String treatStatus;// 处理标志
    private String mStockType;// 产品类型
    private String payType;// 资金方式


    public String getMEntrustStatus() {
        return MEntrustStatus;
    }

    public void setMEntrustStatus(String mEntrustStatus) {
        MEntrustStatus = mEntrustStatus;
    }

    public String getCurrDate() {
        return currDate;
    }

    public String getCBalance() {
        return CBalance;
    }

    public void setCBalance(String cBalance) {
        CBalance = cBalance;
    }

    public void setCurrDate(String currDate) {
        this.currDate = currDate;
    }

    public String getCurrTime() {
        return currTime;
    }

    public void setCurrTime(String currTime) {
        this.currTime = currTime;
    }

    public String getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = businessFlag;
    }

    public String getCodesimpleName() {
        return codesimpleName;
    }

    public void setCodesimpleName(String codesimpleName) {
        this.codesimpleName = codesimpleName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getFareSx() {
        return fareSx;
    }

    public void setFareSx(String fareSx) {
        this.fareSx = fareSx;
    }

    public String getTreatStatus() {
        return treatStatus;
    }

    public void setTreatStatus(String treatStatus) {
        this.treatStatus = treatStatus;
    }

    /**
     * The lowercase m after get keeps the JavaBeans property name as mStockType; spelling it
     * getMStockType would derive MStockType instead.
     */
    public String getmStockType() {
        return mStockType;
    }

    public void setmStockType(String mStockType) {
        this.mStockType = mStockType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }


}
