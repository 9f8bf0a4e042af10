/*
 * Pairs an UpdIsShowAccountBean payload with header fields inherited from RequestCommonHead; the
 * payload stays null until it is set.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class UpdIsShowAccountRequest extends RequestCommonHead {

    private UpdIsShowAccountBean requestObject;

    public UpdIsShowAccountBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(UpdIsShowAccountBean requestObject) {
        this.requestObject = requestObject;
    }
}
