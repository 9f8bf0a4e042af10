/*
 * Pairs a GetDicByColumnCodeBean payload with the common request header fields inherited from
 * RequestCommonHead; the payload stays null until it is set.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class GetDicByColumnCodeRequest extends RequestCommonHead {
    private GetDicByColumnCodeBean requestObject;

    public GetDicByColumnCodeBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(GetDicByColumnCodeBean requestObject) {
        this.requestObject = requestObject;
    }

}
