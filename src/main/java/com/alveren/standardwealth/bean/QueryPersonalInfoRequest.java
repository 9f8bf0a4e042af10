/*
 * Request envelope that sends a UserIdModel2 body under requestObject with the common request
 * head. It has the same shape as QueryEmpowerRequest.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class QueryPersonalInfoRequest extends RequestCommonHead {
    private UserIdModel2 requestObject;

    public UserIdModel2 getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(UserIdModel2 requestObject) {
        this.requestObject = requestObject;
    }
}
