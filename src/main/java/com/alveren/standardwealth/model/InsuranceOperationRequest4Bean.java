/*
 * Holds the inputs of an insurance operation as plain Strings: sex, ages, pay year, product code
 * and sid, insurance period with its unit, and source code. It resembles
 * InsuranceOperationRequest3Bean but has no insurance money or pay way, and it keeps payYear flat.
 * No field is parsed or checked.
 */
package com.alveren.standardwealth.model;

public class InsuranceOperationRequest4Bean {
    private String sex;
    private String receiveAge;
    private String age;
    /**
     * Flat text with no separate unit field beside it.
     */
    private String payYear;
    private String productCode;
    /**
     * The period only has meaning together with insurancePeriodUnit; the two are set separately,
     * and either may be left null.
     */
    private String insurancePeriod; // 保险期限
    private String insurancePeriodUnit; // 保险期限单位
    private String sourceCode;
    /**
     * productSid sits next to productCode, and neither is checked against the other.
     */
    private String productSid;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public String getPayYear() {
        return payYear;
    }

    public void setPayYear(String payYear) {
        this.payYear = payYear;
    }

    public String getProductSid() {
        return productSid;
    }

    public void setProductSid(String productSid) {
        this.productSid = productSid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }
}
