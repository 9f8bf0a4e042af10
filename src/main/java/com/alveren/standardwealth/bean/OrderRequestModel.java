/*
 * Request holder that adds an operateType string and an IdModle payload to the RequestCommonHead
 * base. operateType is stored as given, and no set of allowed values is checked here.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class OrderRequestModel extends RequestCommonHead {
    private String operateType;
    private IdModle requestObject;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public IdModle getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(IdModle requestObject) {
        this.requestObject = requestObject;
    }
}
