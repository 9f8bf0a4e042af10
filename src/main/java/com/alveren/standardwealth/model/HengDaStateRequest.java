/*
 * Pairs a state payload bean with header fields inherited from RequestCommonHead; the payload is
 * held by reference and stays null until it is set.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HengDaStateRequest extends RequestCommonHead {
    private HengDaStateBean requestObject;

    public HengDaStateBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(HengDaStateBean requestObject) {
        this.requestObject = requestObject;
    }
}
