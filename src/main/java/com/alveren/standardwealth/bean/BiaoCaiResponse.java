/*
 * Response envelope that adds one BiaoCaiResponseBean to ResponseCommonHead; that bean carries the
 * product detail with nested project and organization data.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BiaoCaiResponse extends ResponseCommonHead{
    private BiaoCaiResponseBean responseObject;

    public BiaoCaiResponseBean getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BiaoCaiResponseBean responseObject) {
        this.responseObject = responseObject;
    }
}
