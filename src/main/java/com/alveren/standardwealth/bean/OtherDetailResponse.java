/*
 * Response envelope for a product detail call. It adds an OtherDetailResponseModel payload, kept
 * in responseObject, to the common response head, so the product itself is reached as
 * responseObject.product.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class OtherDetailResponse extends ResponseCommonHead{
    private OtherDetailResponseModel responseObject;

    public OtherDetailResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(OtherDetailResponseModel responseObject) {
        this.responseObject = responseObject;
    }
}
