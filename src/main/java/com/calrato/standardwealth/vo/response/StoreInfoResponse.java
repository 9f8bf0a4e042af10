/*
 * Adds a StoreInfoResponseParam payload to the shared response head, held by reference in
 * responseObject and returned unchanged; it is null until the setter runs.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.StoreInfoResponseParam;

public class StoreInfoResponse extends ResponseCommonHead {
    private StoreInfoResponseParam responseObject;

    public StoreInfoResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(StoreInfoResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
