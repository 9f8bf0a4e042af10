/*
 * Adds a single AppointmentInfoResponseParam payload to the common response head, stored by
 * reference in responseObject and returned unchanged by its getter; it is null until set.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.AppointmentInfoResponseParam;

public class AppointmentInfoResponse extends ResponseCommonHead {
    private AppointmentInfoResponseParam responseObject;

    public AppointmentInfoResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(AppointmentInfoResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
