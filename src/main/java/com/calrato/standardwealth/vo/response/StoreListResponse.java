/*
 * Response class pairing the common head with one StoreListResponseParam; the getter returns the
 * exact object last passed to the setter, or null if none was passed.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.StoreListResponseParam;

public class StoreListResponse extends ResponseCommonHead {
    private StoreListResponseParam responseObject;

    public StoreListResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(StoreListResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
