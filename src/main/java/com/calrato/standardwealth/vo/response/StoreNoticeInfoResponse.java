/*
 * Extends the inherited response head with a single StoreNoticeInfoResponseParam payload; storing
 * and reading it involve no copy, default or validation, so an unset payload is null.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.StoreNoticeInfoResponseParam;

public class StoreNoticeInfoResponse extends ResponseCommonHead{
    private StoreNoticeInfoResponseParam responseObject;

    public StoreNoticeInfoResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(StoreNoticeInfoResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
