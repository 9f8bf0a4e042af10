/*
 * Carries one StoreNoticeListResponseParam in responseObject beneath the common head fields; the
 * setter assigns the given reference, and the getter returns it as is, null by default.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.StoreNoticeListResponseParam;

public class StoreNoticeListResponse extends ResponseCommonHead{

    private StoreNoticeListResponseParam responseObject;

    public StoreNoticeListResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(StoreNoticeListResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
