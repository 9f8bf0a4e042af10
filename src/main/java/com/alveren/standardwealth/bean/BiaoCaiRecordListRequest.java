/*
 * Request envelope that adds one BiaoCaiRecordListRequestBean payload to RequestCommonHead. The
 * payload is stored by reference and is null until setRequestObject is called.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BiaoCaiRecordListRequest extends RequestCommonHead {
    private BiaoCaiRecordListRequestBean requestObject;

    public BiaoCaiRecordListRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(BiaoCaiRecordListRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
