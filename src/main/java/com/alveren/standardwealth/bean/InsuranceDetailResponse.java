/*
 * Extends ResponseCommonHead with one responseObject payload of type InsuranceDetailResponseModel
 * for a single product, which is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class InsuranceDetailResponse extends ResponseCommonHead {
    private InsuranceDetailResponseModel responseObject;

    public InsuranceDetailResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(InsuranceDetailResponseModel responseObject) {
        this.responseObject = responseObject;
    }
}
