/*
 * Response envelope that adds one BaoXianInfoResponseModel to ResponseCommonHead; that model holds
 * the product, its attachments and its media. The payload is null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BaoXianInfoResponse extends ResponseCommonHead{
    private BaoXianInfoResponseModel responseObject;

    public BaoXianInfoResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BaoXianInfoResponseModel responseObject) {
        this.responseObject = responseObject;
    }
}
