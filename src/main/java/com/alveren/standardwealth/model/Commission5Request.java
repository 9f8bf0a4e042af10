/*
 * Request envelope that adds a Commission5RequestBean query and an operateType String to the
 * RequestCommonHead fields; both start null and are stored as given.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class Commission5Request extends RequestCommonHead {
    private Commission5RequestBean requestObject ;

    private String operateType;

    public Commission5RequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(Commission5RequestBean requestObject) {
        this.requestObject = requestObject;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
