/*
 * Request envelope that wraps a PullDataRequestBean body, under requestObject, inside the common
 * request head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class PullDataRequestModel extends RequestCommonHead {
    private PullDataRequestBean requestObject;

    public PullDataRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(PullDataRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
