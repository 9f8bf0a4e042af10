/*
 * Request envelope that adds a single BiaoCaiBuyRequestBean payload to RequestCommonHead. The
 * payload is null until setRequestObject is called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BiaoCaiBuyRequest extends RequestCommonHead {
    private BiaoCaiBuyRequestBean requestObject;

    public BiaoCaiBuyRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(BiaoCaiBuyRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
