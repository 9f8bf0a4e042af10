/*
 * Request envelope that adds an operateType string and a BaoXianInfoRequestBean payload to
 * whatever RequestCommonHead carries. Both fields are null until set and are passed through
 * unchanged.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BaoXianInfoRequestModel extends RequestCommonHead {
    private String operateType;
    private BaoXianInfoRequestBean requestObject;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public BaoXianInfoRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(BaoXianInfoRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
