/*
 * Pairs a request payload bean and an operateType string with header fields inherited from
 * RequestCommonHead.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HengdaHuiRequest extends RequestCommonHead {
    private HengdaHuiRequestBean requestObject;
    /**
     * operateType sits beside the payload, not inside it, and its allowed values are not listed
     * here.
     */
    private String operateType;

    public HengdaHuiRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(HengdaHuiRequestBean requestObject) {
        this.requestObject = requestObject;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
