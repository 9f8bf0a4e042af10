/*
 * Request envelope that adds a Commission2RequestBean query, as requestObject, and a free
 * operateType String to the RequestCommonHead fields; neither has a default and nothing here
 * checks them.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class Commission2Request extends RequestCommonHead {
    private Commission2RequestBean requestObject;
    private String operateType;

    public Commission2RequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(Commission2RequestBean requestObject) {
        this.requestObject = requestObject;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
