/*
 * Response envelope that adds one BiaoZJiaoYiResponseModel payload to ResponseCommonHead.
 * getResponseObject returns null until setResponseObject is called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BiaoZJiaoYiResponse extends ResponseCommonHead {
    private BiaoZJiaoYiResponseModel responseObject;

    public BiaoZJiaoYiResponseModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BiaoZJiaoYiResponseModel responseObject) {
        this.responseObject = responseObject;
    }
}
