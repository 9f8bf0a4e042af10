/*
 * Holds descriptive fields about an organization as plain Strings, each with a plain getter and
 * setter. BiaoCaiResponseBean exposes one instance through isCrmOrgInfo. No field is validated,
 * parsed or formatted.
 */
package com.alveren.standardwealth.bean;

public class BiaoCaiCrmOrgResponseBean {
    private String comName;
    private String primaryBiz;
    /**
     * runAge and regFund are text, not numbers, so a value such as "10" must be parsed before any
     * arithmetic. A null means the value was never set.
     */
    private String runAge;
    /**
     * Phone number and contact address are stored as given, with no format check, and an unset
     * field reads as null.
     */
    private String mobile;
    private String regFund;
    private String contactAddress;
    private String companyRemark;
    private String comNature;

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getPrimaryBiz() {
        return primaryBiz;
    }

    public void setPrimaryBiz(String primaryBiz) {
        this.primaryBiz = primaryBiz;
    }

    public String getRunAge() {
        return runAge;
    }

    public void setRunAge(String runAge) {
        this.runAge = runAge;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegFund() {
        return regFund;
    }

    public void setRegFund(String regFund) {
        this.regFund = regFund;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getCompanyRemark() {
        return companyRemark;
    }

    public void setCompanyRemark(String companyRemark) {
        this.companyRemark = companyRemark;
    }

    public String getComNature() {
        return comNature;
    }

    public void setComNature(String comNature) {
        this.comNature = comNature;
    }
}
