/*
 * Extends RequestCommonHead with an operateType string and a HuiFangRequestBean payload. Both
 * fields start null and pass through their accessors unchanged.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HuiFangRequest extends RequestCommonHead {
    private HuiFangRequestBean requestObject;
    private String operateType;

    public HuiFangRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(HuiFangRequestBean requestObject) {
        this.requestObject = requestObject;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
