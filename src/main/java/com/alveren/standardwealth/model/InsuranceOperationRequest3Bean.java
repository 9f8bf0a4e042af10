/*
 * Collects the inputs of an insurance operation: sex and ages, insurance money, product and source
 * codes, and payment and term choices. Every field is a String except payYear, which nests a
 * PayYearsBean. Nothing is parsed or validated.
 */
package com.alveren.standardwealth.model;

public class InsuranceOperationRequest3Bean {
    private String sex;
    /**
     * receiveAge and age are independent Strings; no rule here keeps one above the other.
     */
    private String receiveAge;
    private String age;
    private String insuranceMoney;
    private String productCode;
    /**
     * Structured as a PayYearsBean here, whereas InsuranceOperationRequest4Bean keeps payYear as a
     * plain String.
     */
    private PayYearsBean payYear; //缴费期
    private String payWay; // 缴费方式
    private String insurancePeriod; // 保险期限
    /**
     * The period and its unit are separate fields, so a period such as 20 only has meaning
     * alongside its unit.
     */
    private String insurancePeriodUnit; // 保险期限单位
    private String sourceCode;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReceiveAge() {
        return receiveAge;
    }

    public void setReceiveAge(String receiveAge) {
        this.receiveAge = receiveAge;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(String insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public PayYearsBean getPayYear() {
        return payYear;
    }

    public void setPayYear(PayYearsBean payYear) {
        this.payYear = payYear;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getInsurancePeriod() {
        return insurancePeriod;
    }

    public void setInsurancePeriod(String insurancePeriod) {
        this.insurancePeriod = insurancePeriod;
    }

    public String getInsurancePeriodUnit() {
        return insurancePeriodUnit;
    }

    public void setInsurancePeriodUnit(String insurancePeriodUnit) {
        this.insurancePeriodUnit = insurancePeriodUnit;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }
}
