/*
 * Request envelope that wraps a ReadInfoRequestBean body, under requestObject, inside the common
 * request head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ReadInfoRequestModel extends RequestCommonHead{
    private ReadInfoRequestBean requestObject;

    public ReadInfoRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(ReadInfoRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
