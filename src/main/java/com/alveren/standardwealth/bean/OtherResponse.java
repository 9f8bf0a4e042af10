/*
 * Response envelope that adds an OtherResponseModel payload, kept under responseObject, to the
 * fields inherited from the common response head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class OtherResponse extends ResponseCommonHead{
    private OtherResponseModel responseObject;

    public OtherResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(OtherResponseModel responseObject) {
        this.responseObject = responseObject;
    }

}
