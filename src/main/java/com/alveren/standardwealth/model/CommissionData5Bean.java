/*
 * Holds one line of a commission statement, listed in CommissionResponseModel's data field, as a
 * mutable bean of eight String fields with plain accessors. Sums and dates are text set by the
 * caller and are never computed or checked here.
 */
package com.alveren.standardwealth.model;

public class CommissionData5Bean {
    private String expectTime;//预计发放时间
    private String beforeTaxCommission;//税前佣金
    private String beforeTaxAllowance;//税前津贴
    /**
     * total is not computed from the pre-tax commission and allowance; it holds whatever was set,
     * even when the parts do not add up.
     */
    private String total;//总计
    /**
     * No rule links actualCost and actualTime to the expected values; each may be set, left null
     * or differ independently.
     */
    private String actualCost;//实发金额
    private String actualTime;//实发时间
    private String grantStatusDesc;//发放状态
    private String remark;//备注

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getBeforeTaxCommission() {
        return beforeTaxCommission;
    }

    public void setBeforeTaxCommission(String beforeTaxCommission) {
        this.beforeTaxCommission = beforeTaxCommission;
    }

    public String getBeforeTaxAllowance() {
        return beforeTaxAllowance;
    }

    public void setBeforeTaxAllowance(String beforeTaxAllowance) {
        this.beforeTaxAllowance = beforeTaxAllowance;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getActualCost() {
        return actualCost;
    }

    public void setActualCost(String actualCost) {
        this.actualCost = actualCost;
    }

    public String getActualTime() {
        return actualTime;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public String getGrantStatusDesc() {
        return grantStatusDesc;
    }

    public void setGrantStatusDesc(String grantStatusDesc) {
        this.grantStatusDesc = grantStatusDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
