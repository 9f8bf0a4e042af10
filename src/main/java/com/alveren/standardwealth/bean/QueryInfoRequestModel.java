/*
 * Request envelope that wraps a QueryInfoRequestBean body, under requestObject, inside the common
 * request head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class QueryInfoRequestModel extends RequestCommonHead {
    private QueryInfoRequestBean requestObject;

    public QueryInfoRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(QueryInfoRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
