/*
 * Wraps a CommissionResponseModel as the responseObject payload of a response that inherits its
 * common header fields from ResponseCommonHead.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class CommissionResponse extends ResponseCommonHead {

    private CommissionResponseModel responseObject;

    public CommissionResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(CommissionResponseModel responseObject) {
        this.responseObject = responseObject;
    }
}
