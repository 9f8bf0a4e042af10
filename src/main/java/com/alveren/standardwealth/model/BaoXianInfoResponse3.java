/*
 * Response envelope pairing the ResponseCommonHead fields with a BaoXianInfoResponseModel4
 * payload, whose product is a BaoXianInfoBean3; responseObject stays null until set.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BaoXianInfoResponse3 extends ResponseCommonHead {
    private BaoXianInfoResponseModel4 responseObject;

    public BaoXianInfoResponseModel4 getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BaoXianInfoResponseModel4 responseObject) {
        this.responseObject = responseObject;
    }
}
