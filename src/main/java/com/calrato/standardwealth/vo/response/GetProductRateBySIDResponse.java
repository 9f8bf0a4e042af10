/*
 * Adds to the common response head a single GetProductRateBySIDResponseParam payload, kept in
 * responseObject by reference; it stays null until setResponseObject is called, and the getter
 * never creates one.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.GetProductRateBySIDResponseParam;

public class GetProductRateBySIDResponse extends ResponseCommonHead {
    private GetProductRateBySIDResponseParam responseObject;

    public GetProductRateBySIDResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(GetProductRateBySIDResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
