/*
 * Nests a whole GetDicByColumnCodeResponse as its responseObject, so the reply carries two sets of
 * ResponseCommonHead fields, one outer and one inner.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class GetDicByColumnCodeResponse2 extends ResponseCommonHead {
    private GetDicByColumnCodeResponse responseObject;

    public GetDicByColumnCodeResponse getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(GetDicByColumnCodeResponse responseObject) {
        this.responseObject = responseObject;
    }
}
