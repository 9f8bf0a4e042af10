/*
 * Carries header fields inherited from RequestCommonHead, an operateType string and a request
 * bean, each held as set.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HengdaZhiFuRequest extends RequestCommonHead {

    /**
     * operateType is a free String with no check, so a null or unknown value is kept as it is.
     */
    private String operateType;
    private HengdaRequestBean requestObject;


    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public HengdaRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(HengdaRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
