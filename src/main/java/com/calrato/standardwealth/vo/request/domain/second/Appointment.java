/*
 * Holds one appointment record as nine plain String fields, each exposed through a getter and
 * setter pair with no validation, conversion or derived values. Callers fill it with setters and
 * read it back with getters in any order, and nothing is computed between the two.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class Appointment {
    /**
     * Both dates are stored as given text. Their format is not checked, and comparing them as
     * strings orders them by characters, not by calendar.
     */
    private String applyDate;
    private String appointDate;
    /**
     * The share is kept as text, so no numeric range, scale or sign is checked here, and any
     * arithmetic on it needs a parse first.
     */
    private String appointShare;
    private String custId;
    private String custName;
    private String mobile;
    private String orderNumber;
    private String productShortName;
    private String productTimelimit;

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getAppointShare() {
        return appointShare;
    }

    public void setAppointShare(String appointShare) {
        this.appointShare = appointShare;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProductTimelimit() {
        return productTimelimit;
    }

    public void setProductTimelimit(String productTimelimit) {
        this.productTimelimit = productTimelimit;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
