/*
 * Holds one account's money-fund position as text: current, frozen and usable shares, reference
 * income, unsettled and in-transit amounts, and the fund's seven-day, per-ten-thousand-share and
 * yearly yield figures. Every field is a String set independently, so no totals are checked; for
 * example, currentShare is not compared with frozenShare plus enableShare. Values stay null until
 * their setter runs.
 */
package com.alveren.standardwealth.bean;

public class HuoBaoInfo {
    private String currentShare; // 当前份额
    private String backShare; // 份额年化收益
    private String frozenShare; // 冻结份额
    private String enableShare; // 可用份额
    private String enableBalance; // 可用金额 （N/A）
    private String incomeBalance; // 参考收益
    /**
     * uncomeBalance and unsettledBalance are separate fields with separate accessors, and filling
     * one leaves the other null.
     */
    private String uncomeBalance; // 未结算资金 （N/A）
    private String unsettledBalance; //在途资金
    private String incomeRatio; // 货币基金七日收益  年化
    private String incomeUnit; //基金每万份收益
    private String mfundYearRate; // 基金年化收益


    public String getCurrentShare() {
        return currentShare;
    }

    public void setCurrentShare(String currentShare) {
        this.currentShare = currentShare;
    }

    public String getBackShare() {
        return backShare;
    }

    public void setBackShare(String backShare) {
        this.backShare = backShare;
    }

    public String getFrozenShare() {
        return frozenShare;
    }

    public void setFrozenShare(String frozenShare) {
        this.frozenShare = frozenShare;
    }

    public String getEnableShare() {
        return enableShare;
    }

    public void setEnableShare(String enableShare) {
        this.enableShare = enableShare;
    }

    public String getEnableBalance() {
        return enableBalance;
    }

    public void setEnableBalance(String enableBalance) {
        this.enableBalance = enableBalance;
    }

    public String getIncomeBalance() {
        return incomeBalance;
    }

    public void setIncomeBalance(String incomeBalance) {
        this.incomeBalance = incomeBalance;
    }

    public String getUncomeBalance() {
        return uncomeBalance;
    }

    public void setUncomeBalance(String uncomeBalance) {
        this.uncomeBalance = uncomeBalance;
    }

    public String getUnsettledBalance() {
        return unsettledBalance;
    }

    public void setUnsettledBalance(String unsettledBalance) {
        this.unsettledBalance = unsettledBalance;
    }

    public String getIncomeRatio() {
        return incomeRatio;
    }

    public void setIncomeRatio(String incomeRatio) {
        this.incomeRatio = incomeRatio;
    }

    public String getIncomeUnit() {
        return incomeUnit;
    }

    public void setIncomeUnit(String incomeUnit) {
        this.incomeUnit = incomeUnit;
    }

    /**
     * The accessors are spelled Mfund, so the derived JavaBeans property name is mfundYearRate and
     * matches the field.
     */
    public String getMfundYearRate() {
        return mfundYearRate;
    }

    public void setMfundYearRate(String mfundYearRate) {
        this.mfundYearRate = mfundYearRate;
    }
}
