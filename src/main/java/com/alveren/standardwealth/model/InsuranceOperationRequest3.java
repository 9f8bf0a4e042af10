/*
 * Holds an operateType string and an InsuranceOperationRequest3Bean payload. Unlike
 * InsuranceOperationRequest4, it does not extend RequestCommonHead, so it carries no common header
 * fields.
 */
package com.alveren.standardwealth.model;

public class InsuranceOperationRequest3 {
    private InsuranceOperationRequest3Bean requestObject;
    private String operateType;

    public InsuranceOperationRequest3Bean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(InsuranceOperationRequest3Bean requestObject) {
        this.requestObject = requestObject;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
