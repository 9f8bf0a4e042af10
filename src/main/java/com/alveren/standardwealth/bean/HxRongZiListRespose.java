/*
 * Extends ResponseCommonHead with one responseObject payload of type HxRongZiListModel, which is
 * null until set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class HxRongZiListRespose extends ResponseCommonHead {
    private HxRongZiListModel responseObject;

    public HxRongZiListModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(HxRongZiListModel responseObject) {
        this.responseObject = responseObject;
    }
}
