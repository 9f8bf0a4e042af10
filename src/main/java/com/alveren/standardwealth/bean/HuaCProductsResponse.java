/*
 * Extends ResponseCommonHead with one responseObject payload of type HuaCProductsResponseModel,
 * which is null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HuaCProductsResponse extends ResponseCommonHead {
    private HuaCProductsResponseModel responseObject;

    public HuaCProductsResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(HuaCProductsResponseModel responseObject) {
        this.responseObject = responseObject;
    }
}
