/*
 * Response envelope that adds one BaoXianInfoResponseModel2 payload, as responseObject, to
 * whatever ResponseCommonHead provides; the payload is null until setResponseObject is called.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BaoXianInfoResponse2  extends ResponseCommonHead {
    private BaoXianInfoResponseModel2 responseObject;

    public BaoXianInfoResponseModel2 getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BaoXianInfoResponseModel2 responseObject) {
        this.responseObject = responseObject;
    }
}
