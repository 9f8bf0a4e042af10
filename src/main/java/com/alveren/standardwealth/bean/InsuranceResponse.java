/*
 * Extends ResponseCommonHead with one responseObject payload of type InsuranceResponseModel, which
 * is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class InsuranceResponse extends ResponseCommonHead {
    private InsuranceResponseModel responseObject;

    public InsuranceResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(InsuranceResponseModel responseObject) {
        this.responseObject = responseObject;
    }
}
