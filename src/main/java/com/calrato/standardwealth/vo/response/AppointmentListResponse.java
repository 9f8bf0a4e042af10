/*
 * Pairs the shared response head fields with one AppointmentListResponseParam payload; the setter
 * stores the given reference as is, and the getter returns null if the setter was never called.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.AppointmentListResponseParam;

public class AppointmentListResponse extends ResponseCommonHead {
    private AppointmentListResponseParam responseObject;

    public AppointmentListResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(AppointmentListResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
