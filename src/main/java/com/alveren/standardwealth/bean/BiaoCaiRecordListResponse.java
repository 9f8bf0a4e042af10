/*
 * Response envelope that adds one BiaoCaiRecordListResponseModle payload to ResponseCommonHead.
 * The payload is stored by reference, and getResponseObject returns null until setResponseObject
 * has been called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BiaoCaiRecordListResponse extends ResponseCommonHead {
    private BiaoCaiRecordListResponseModle responseObject;

    public BiaoCaiRecordListResponseModle getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BiaoCaiRecordListResponseModle responseObject) {
        this.responseObject = responseObject;
    }
}
