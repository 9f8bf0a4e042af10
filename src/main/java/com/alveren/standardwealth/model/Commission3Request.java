/*
 * Request envelope that pairs a Commission3Bean query with an operateType String on top of
 * RequestCommonHead; both are null until set, with no checks.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class Commission3Request extends RequestCommonHead {
    private Commission3Bean requestObject ;

    private String operateType;

    public Commission3Bean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(Commission3Bean requestObject) {
        this.requestObject = requestObject;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
