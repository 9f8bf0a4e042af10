/*
 * Extends RequestCommonHead with an operateType string and an InsuranceRequestBean payload. Both
 * fields start null and pass through their accessors unchanged.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class InsuranceRequestModel extends RequestCommonHead {
    private String operateType;
    private InsuranceRequestBean requestObject;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public InsuranceRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(InsuranceRequestBean requestObject) {
        this.requestObject = requestObject;
    }

}
