/*
 * Describes one held product in a holdings list: its name, held and sellable shares, reference
 * income, current market value, seven-day yield and closed period. All values are Strings kept
 * exactly as set, so number format and units come from whoever fills the bean. It is the element
 * type of the products list in HuaCProductsResponseModel.
 */
package com.alveren.standardwealth.bean;

public class HuaCProductsResponseBean {
    private String codesimpleName;// 产品名称
    private String backShare;// 持有份额
    private String incomeBalance;// 参考收益（元）
    private String currentBalance;// 当前市值
    /**
     * The sellable count is set on its own and is not derived from backShare here, so the two can
     * differ.
     */
    private String enableShare;//可卖份额
    private String incomeRatio;// 7日收益（%）
    private String closeDay;// 封闭期


    public String getCodesimpleName() {
        return codesimpleName;
    }

    public void setCodesimpleName(String codesimpleName) {
        this.codesimpleName = codesimpleName;
    }

    public String getBackShare() {
        return backShare;
    }

    public void setBackShare(String backShare) {
        this.backShare = backShare;
    }

    public String getIncomeBalance() {
        return incomeBalance;
    }

    public void setIncomeBalance(String incomeBalance) {
        this.incomeBalance = incomeBalance;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getIncomeRatio() {
        return incomeRatio;
    }

    public void setIncomeRatio(String incomeRatio) {
        this.incomeRatio = incomeRatio;
    }

    public String getCloseDay() {
        return closeDay;
    }

    public void setCloseDay(String closeDay) {
        this.closeDay = closeDay;
    }

    public String getEnableShare() {
        return enableShare;
    }

    public void setEnableShare(String enableShare) {
        this.enableShare = enableShare;
    }
}
