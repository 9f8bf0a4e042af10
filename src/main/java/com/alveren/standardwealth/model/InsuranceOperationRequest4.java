/*
 * Pairs an operateType string and an InsuranceOperationRequest4Bean payload with header fields
 * inherited from RequestCommonHead; both start null until they are set.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class InsuranceOperationRequest4 extends RequestCommonHead {
    /**
     * operateType is plain text with no check here, so null or unknown values pass through.
     */
    private String operateType;
    private InsuranceOperationRequest4Bean requestObject;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public InsuranceOperationRequest4Bean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(InsuranceOperationRequest4Bean requestObject) {
        this.requestObject = requestObject;
    }
}
