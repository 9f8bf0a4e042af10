/*
 * Extends ResponseCommonHead with one responseObject payload of type HxJiaoYoListModel, which is
 * null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HxJiaoYoListRespose extends ResponseCommonHead {
    private HxJiaoYoListModel responseObject;

    public HxJiaoYoListModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(HxJiaoYoListModel responseObject) {
        this.responseObject = responseObject;
    }
}
