/*
 * Response envelope that carries a PullDataResponseModel payload, with its lookup lists, in
 * responseObject on top of the common response head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class PullDataResponse extends ResponseCommonHead {
    private PullDataResponseModel responseObject;

    public PullDataResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(PullDataResponseModel responseObject) {
        this.responseObject = responseObject;
    }
}
